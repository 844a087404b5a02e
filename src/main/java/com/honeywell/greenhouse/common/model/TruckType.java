/*
 * Truck body types with codes 0 to 7; NONE at 0 carries the truck_type_no_limit label rather than
 * a body type. Labels are read once from string resources through AppContext when the enum class
 * initializes, so AppContext must be ready before first use.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

public enum TruckType {
    NONE(0, AppContext.getInstance().getString(R.string.truck_type_no_limit)),//不限
    FLAT(1, AppContext.getInstance().getString(R.string.truck_type_tablet)),//平板车
    HIGH_SIDED(2, AppContext.getInstance().getString(R.string.truck_type_high_bar)),//高栏车
    VAN(3, AppContext.getInstance().getString(R.string.truck_type_van)),//厢式车
    HIGH_LOW(4, AppContext.getInstance().getString(R.string.truck_type_high_low_board)),//高低板
    REEFER(5, AppContext.getInstance().getString(R.string.truck_type_insulation)),//保温车
    DANGEROUS(6, AppContext.getInstance().getString(R.string.truck_type_danger)),//危险品车
    OTHER(7, AppContext.getInstance().getString(R.string.truck_type_other));//其他

    TruckType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private int value;
    private String desc;

    /**
     * Returns the stored code, which matches ordinal() only while the constants stay in
     * declaration order from 0 to 7.
     */
    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }
}
