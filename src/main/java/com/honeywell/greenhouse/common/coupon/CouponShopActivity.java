/*
 * Hosts a tabbed pager with four coupon lists: the points shop, plus unused, used and expired
 * coupons. Each page is a `MyCouponListFragment` that receives its list type as the "couponType"
 * argument. The tab titles come from the pager's page titles.
 */
package com.honeywell.greenhouse.common.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.coupon.mycoupon.MyCouponListFragment;
import com.honeywell.greenhouse.common.model.CouponEnum;

/**
 * 卡券商城: 积分兑换卡券, 以及我的卡券(未使用/已使用/已过期)
 */
public class CouponShopActivity extends ToolbarBaseActivity {
    /**
     * TITLES and TYPES are parallel arrays indexed by page position and must stay the same length.
     * getCount uses TYPES, and getPageTitle uses TITLES.
     */
    private static final int[] TITLES = {R.string.coupon_shop_title, R.string.coupon_status_unused,
            R.string.coupon_status_used, R.string.coupon_status_expired};
    private static final int[] TYPES = {CouponEnum.COUPON_LIST_TYPE_SHOP, CouponEnum.COUPON_LIST_TYPE_UNUSED,
            CouponEnum.COUPON_LIST_TYPE_USED, CouponEnum.COUPON_LIST_TYPE_EXPIRED};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_coupon_shop);
        // The toolbar shows the first tab's title, the shop, whatever tab is selected.
        setToolbarTitle(getString(TITLES[0]));
        ViewPager viewPager = findViewById(R.id.vp_coupon_shop);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a new fragment, and its couponType argument tells it which list
                // to load.
                Fragment fragment = new MyCouponListFragment();
                Bundle args = new Bundle();
                args.putInt("couponType", TYPES[position]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tl_coupon_shop)).setupWithViewPager(viewPager);
    }
}
