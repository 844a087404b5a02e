/*
 * Shows the driver's transport orders in three tabs: in progress, picked and finished. Each tab is
 * backed by its own fragment inside a ViewPager. onCreate builds the fragment and title lists in
 * matching order and attaches them to the pager through a tab adapter. It then links the TabLayout
 * to the pager and jumps to the tab named by the intent. The toolbar search button opens the order
 * search screen and is set again whenever the window regains focus.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.honeywell.greenhouse.common.adapter.pager.FragmentTabAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.driver.R;

import java.util.ArrayList;
import java.util.List;

public class MyTransOrderActivity extends ToolbarBaseActivity {

    @BindView(R.id.tl_fg_my_trans)
    protected TabLayout tabLayout;
    @BindView(R.id.vp_fg_my_trans)
    protected ViewPager viewPager;

    /**
     * Fragments and titles are parallel lists. Index 0 is in progress, 1 is picked and 2 is
     * finished, and the same index gives both a page and its tab text.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trans_order);
        setToolbarTitle(getString(R.string.mine_trans_order));

        //初始化tab数据
        fragments.add(TransOrderFragment.newInstance(getString(R.string.mine_transporting_order)));
        fragments.add(PickedOrderFragment.newInstance(getString(R.string.mine_picked_order)));
        fragments.add(FinishedOrderFragment.newInstance(getString(R.string.mine_finished_order)));
        titles.add(getString(R.string.mine_transporting_order));
        titles.add(getString(R.string.mine_picked_order));
        titles.add(getString(R.string.mine_finished_order));

        //初始化viewpager和fragment
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(2)));

        pagerAdapter = new FragmentTabAdapter<>(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        //跳入游标
        int targetNum = getIntent().getIntExtra("tabNum", 0);
        viewPager.setCurrentItem(targetNum);

        addSearchAction();
    }

    private void addSearchAction() {
        setRightButton("", R.drawable.ic_search_white, new OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The toolbar button has empty text and a search icon; context is cast to Activity
                // to start the search screen from this activity.
                ActivityUtils.startActivity((Activity) context, SearchOrderActivity.class, false);
            }
        });
    }

    /**
     * 监听焦点变化，获取焦点时重新设置Toolbar右侧的搜索按钮
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //当前视图获取焦点时调用
        if (hasFocus) {
            addSearchAction();
        }
    }

    public final void selectFinishedTab(){
        // Index 2 is the finished tab by the order set in onCreate; the null check skips the call
        // while the pager is not bound.
        if(viewPager != null) viewPager.setCurrentItem(2);
    }
}
