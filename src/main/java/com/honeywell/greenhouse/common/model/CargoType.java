/*
 * Logistics kinds, each with a fixed numeric code from 1 to 3 that getValue returns.
 */
package com.honeywell.greenhouse.common.model;

@SuppressWarnings("WeakerAccess")
public enum CargoType {
    /**
     * 个人物流
     */
    PERSONAL(1),

    /**
     * 公司物流
     */
    COMPANY(2),

    /**
     * 第三方物流
     */
    THIRD(3);

    private int value;

    CargoType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
