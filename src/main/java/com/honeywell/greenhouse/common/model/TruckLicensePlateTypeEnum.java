/*
 * License plate categories with codes 0 to 2, with labels read from string resources through
 * AppContext when the enum initializes, so AppContext must be ready before first use.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

public enum TruckLicensePlateTypeEnum {
    TRUCK_LICENSE_PLATE_TYPE_OTHER (0, AppContext.getInstance().getString(R.string.truck_license_plate_type_other)),//其他
    TRUCK_LICENSE_PLATE_TYPE_LARGE (1, AppContext.getInstance().getString(R.string.truck_license_plate_type_large)),//大车 重卡
    TRUCK_LICENSE_PLATE_TYPE_SMALL (2, AppContext.getInstance().getString(R.string.truck_license_plate_type_small));

    TruckLicensePlateTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private int value;
    private String desc;

    /**
     * The codes follow declaration order, from 0 for OTHER to 2 for SMALL.
     */
    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }
}
