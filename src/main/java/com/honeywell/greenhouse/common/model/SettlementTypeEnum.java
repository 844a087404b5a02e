/*
 * Maps each settlement type to a fixed index into the settlement_type string resource array.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

/**
 * 结算类型，值为 R.array.settlement_type 的下标
 */
public enum SettlementTypeEnum {
    SETTLEMENT_TYPE_COMPANY(0),
    SETTLEMENT_TYPE_PERSON(1);

    private int value;

    SettlementTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() { return value; }

    /**
     * Reads the label from resources on every call, so the array needs at least two entries or
     * value 1 throws ArrayIndexOutOfBoundsException.
     */
    public final String getDesc() {
        return AppContext.getContext().getResources().getStringArray(R.array.settlement_type)[value];
    }
}
