package com.honeywell.greenhouse.common.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Fragment的PagerAdapter
 *
 * @param <T> Fragment类型
 */
public final class FragmentTabAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * Fragment列表
     */
    private List<T> fragments;

    /**
     * 标题列表
     */
    private List<String> titles;

    /**
     * 构造方法
     *
     * @param fragmentManager Fragment管理器
     * @param fragments       Fragment列表
     * @param titles          标题列表
     */
    public FragmentTabAdapter(FragmentManager fragmentManager, List<T> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * 获取Fragment列表的数量
     *
     * @return 数量值
     */
    @Override
    public final int getCount() {
        // fragments and titles are read with the same position, so titles must be at least as long
        // as fragments.
        return fragments.size();
    }

    /**
     * 获取指定索引位置的Fragment
     *
     * @param index Fragment的索引位置
     * @return Fragment
     */
    @Override
    public final T getItem(int index) {
        // Returns the stored instance, so each page always uses the same fragment object.
        return fragments.get(index);
    }

    /**
     * 不销毁指定position上的Item
     *
     * @param container Fragment容器
     * @param position  Fragment在列表中的位置
     * @param object    Fragment
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * 捕获finishUpdate中抛出的空指针异常
     *
     * @param container ViewGroup
     */
    @Override
    public final void finishUpdate(ViewGroup container) {
        // Because destroyItem does nothing, fragments stay attached once created. A
        // NullPointerException from the superclass is logged at debug level and swallowed; any
        // other exception still propagates.
        try {
            super.finishUpdate(container);
        }
        catch (NullPointerException nullPointerException) {
            Logger.d("Catch nullPointerException in BaseFragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles is shorter than fragments.
        return titles.get(position);
    }
}
