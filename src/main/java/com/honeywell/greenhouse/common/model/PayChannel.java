/*
 * Payment channels, each carrying the integer code 1, 2 or 3 that getValue returns.
 */
package com.honeywell.greenhouse.common.model;

public enum PayChannel {
    ALI_PAY(1),
    WECHAT_PAY(2),
    BALANCE(3);

    PayChannel(int value) {
        this.value = value;
    }

    private int value;

    public final int getValue() {
        return value;
    }
}
