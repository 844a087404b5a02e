/*
 * Truck classifications with codes 0 to 10, each paired with a label read from string resources
 * through AppContext. Labels are fetched once when the enum class initializes, so AppContext must
 * be available before any constant is used, and a later locale change leaves desc unchanged.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

public enum TruckClassificationEnum {
    TRUCK_CLASSIFICATION_OTHER (0, AppContext.getInstance().getString(R.string.truck_classification_other)),//其他
    TRUCK_CLASSIFICATION_TRACTOR (1, AppContext.getInstance().getString(R.string.truck_classification_tractor)),//牵引车
    TRUCK_CLASSIFICATION_STOREHOUSE (2, AppContext.getInstance().getString(R.string.truck_classification_storehouse)),//仓栅
    TRUCK_CLASSIFICATION_GENERAL(3, AppContext.getInstance().getString(R.string.truck_classification_general)),//普货
    TRUCK_CLASSIFICATION_VAN(4, AppContext.getInstance().getString(R.string.truck_classification_van)),//厢式车
    TRUCK_CLASSIFICATION_FLATBED(5, AppContext.getInstance().getString(R.string.truck_classification_flatbed)),//平板车
    TRUCK_CLASSIFICATION_CAR_TRANSPORT(6, AppContext.getInstance().getString(R.string.truck_classification_car_transport)),//运车
    TRUCK_CLASSIFICATION_STOREHOUSE_TRAILER(7, AppContext.getInstance().getString(R.string.truck_classification_storehouse_trailer)),//仓栅挂车
    TRUCK_CLASSIFICATION_FLAT_TRAILER(8, AppContext.getInstance().getString(R.string.truck_classification_flat_trailer)),//平板挂车
    TRUCK_CLASSIFICATION_GENERAL_TRAILER(9, AppContext.getInstance().getString(R.string.truck_classification_general_trailer)),//普货挂车
    TRUCK_CLASSIFICATION_CONTAINER(10, AppContext.getInstance().getString(R.string.truck_classification_container));//集装箱车

    /**
     * No map from code to constant is kept; finding the constant for a code means scanning
     * values() and comparing getValue.
     */
    TruckClassificationEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private int value;
    private String desc;

    /**
     * Returns the stored code, not ordinal(); the two agree only while the codes run from 0 to 10
     * in declaration order.
     */
    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }
}
