/*
 * Integer codes for store goods status and goods type; both sets start at 1, so a value means
 * nothing without knowing which field it came from.
 */
package com.honeywell.greenhouse.common.model;

public class StoreGoodsEnum {

    //商品状态
    public static final int GOODS_STATUS_ON_SAIL = 1;//在售
    public static final int GOODS_STATUS_COMMING = 2;//即将开售

    //商品类型
    public static final int GOODS_TYPE_COUPON = 1;//优惠券
    public static final int GOODS_TYPE_INSURANCE = 2;//保险
    public static final int GOODS_TYPE_HONEY_MASK = 3;//口罩
    public static final int GOODS_TYPE_HONEY_AIR_CLEANER = 4;//空气净化器

}
