/*
 * Enumerates the two invoicing choices for a settling party, each pairing a fixed integer code (0
 * or 1) with a display label.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 结算人开票类型
 */
public enum MakeInvoiceTypeEnum {
    MAKE_INVOICE_NO(0, "不开票"),
    MAKE_INVOICE_YES(1, "开票");

    private int value;
    private String desc;

    MakeInvoiceTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public final int getValue() { return value; }
    public final String getDesc() { return desc; }
}
