package com.honeywell.greenhouse.common.model;

public enum FileType {
    /**
     * Codes start at 1. Send getValue(), not ordinal(), because FRONT_ID has ordinal 0 but value
     * 1.
     */
    FRONT_ID(1),//身份证正面
    BACK_ID(2),//身份证反面
    ENTERPRISE_LICENCE(3),//公司营业执照
    DRIVER_LICENCE(4),//驾驶证
    AVATAR(5),//头像
    BUSINESS_CARD(6),//名片
    TRUCK_LICENCE(7);//车辆行驶证

    private FileType(int value){
        this.value = value;
    }

    private int value;

    public final int getValue(){
        return value;
    }
}
