package com.honeywell.greenhouse.common.adapter.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager适配器
 */
public final class ViewPagerAdapter extends PagerAdapter{
    /**
    * 装分页视图的List
    * */
    private List<View> views;
    /**
     * Read with the same position as views, so it must be at least as long.
     */
    private List<String> titles;

    /**
     * 构造方法
     *
     * @param views  装View的List集合
     * @param titles 标题列表
     */
    public ViewPagerAdapter(List<View> views,List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    /**
     * 获取当前页数
     *
     * @return 页数总值
     */
    @Override
    public final int getCount() {
        return views.size();
    }

    /**
     * 判断视图是否从一个对象
     *
     * @param view   判断的View
     * @param object 判断的对象
     * @return 是否来自同一个对象
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    /**
     * 销毁Item
     *
     * @param container 分页容器
     * @param position  需销毁的条目
     * @param object    需销毁的对象
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view found at position in the list, not object. Both are the same view as
        // long as the list does not change while pages are shown.
        container.removeView(views.get(position));
    }

    /**
     * 根据页数获取该页标题
     *
     * @param position 当前页数
     * @return 当前页数的标题
     */
    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 初始化条目
     *
     * @param container 分页容器
     * @param position  当前页数
     * @return 当前页数对应的视图对象
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so adding one that is still attached elsewhere throws
        // IllegalStateException.
        container.addView(views.get(position));
        return views.get(position);
    }
}
