/*
 * Shipment types with codes 0 to 3, each with a label read from string resources through
 * AppContext when the enum class initializes. AppContext must therefore be ready before first use,
 * and each label keeps the locale active at that moment.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

public enum ShipmentTypeEnum {

    TYPE_SHARE(0, AppContext.getInstance().getString(R.string.my_order_type_share)),
    TYPE_ASSIGN(1, AppContext.getInstance().getString(R.string.my_order_type_assign)),
    TYPE_SELF_MANAGE(2, AppContext.getInstance().getString(R.string.my_order_type_self_managed)),
    TYPE_SIGNATURE(3, AppContext.getInstance().getString(R.string.my_order_type_signature));

    ShipmentTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private int value;
    private String desc;

    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }
}
