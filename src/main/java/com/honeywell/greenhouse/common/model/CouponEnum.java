/*
 * Groups coupon constants: type codes, list-filter codes, status codes and two string keys. Its
 * one method, getCouponTypeText, turns a type code into display text by reading string resources
 * through the context that AppContext holds.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

/**
 * 优惠券enum对象
 */
public class CouponEnum {

    /**
     * 顶上热门
     */
    public static final int COUPON_TYPE_STICK_TOP = 1;

    /**
     * 满减
     */
    public static final int COUPON_TYPE_FULL_SUB = 2;

    /**
     * 打折
     */
    public static final int COUPON_TYPE_DISCOUNT = 3;

    /**
     * 未使用
     */
    public static final int COUPON_LIST_TYPE_UNUSED = 1;

    /**
     * 已使用
     */
    public static final int COUPON_LIST_TYPE_USED = 2;

    /**
     * 已过期
     */
    public static final int COUPON_LIST_TYPE_EXPIRED = 3;

    /**
     * 未使用（货单列表使用）
     */
    public static final int COUPON_LIST_TYPE_UNUSED_TO_USE = 4;

    /**
     * 商店类
     */
    public static final int COUPON_LIST_TYPE_SHOP = 5;

    /**
     * 正常可使用
     */
    public static final int COUPON_STATUS_NORMAL = 0;

    /**
     * 过期不可用
     */
    public static final int COUPON_STATUS_OBSOLETE = 1;


    /**
     * 货单列表中key， 最后一次进入我的优惠券界面时间
     */
    public final static String KEY_LAST_ENTER_MY_COUPON_TIME = "lastViewCouponTime";


    /**
     * 货单选中的优惠券信息
     */
    public final static String KEY_SELECTED_COUPON = "selectedCoupon";


    /**
     * Returns the localized label for type codes 1 to 3; any other code, such as 0 or 4, reaches
     * the default branch and returns "" rather than null. The method relies on
     * AppContext.getContext() returning a usable context.
     */
    public static String getCouponTypeText(int couponType) {
        String couponTypeText = "";

        // Only the COUPON_TYPE_* codes are matched here; list and status codes reuse the same
        // small integers (2 is both COUPON_TYPE_FULL_SUB and COUPON_LIST_TYPE_USED), so passing
        // one of those gives a wrong label.
        switch (couponType) {
            case COUPON_TYPE_STICK_TOP:
                couponTypeText = AppContext.getContext().getString(R.string.coupon_type_stick_top);
                break;
            case COUPON_TYPE_FULL_SUB:
                couponTypeText = AppContext.getContext().getString(R.string.coupon_type_full_sub);
                break;
            case COUPON_TYPE_DISCOUNT:
                couponTypeText = AppContext.getContext().getString(R.string.coupon_type_discount);
                break;
            default:
                break;
        }
        return couponTypeText;
    }
}
