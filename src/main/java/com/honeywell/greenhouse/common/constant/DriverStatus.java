/*
 * Each status carries the numeric code the server uses, 1 to 10, in flow order, so the ordinal
 * plus 1 equals the value.
 */
package com.honeywell.greenhouse.common.constant;

/**
 * 司机运单状态, 按流程先后
 */
public enum DriverStatus {
    WAIT_CONFIRM(1), WAIT_LOAD(2), ARRIVE_LOAD(3), START_TRANS(4), ARRIVE_DEST(5),
    LEAVE_DEST(6), UNLOAD_COMPLETE(7), UPLOAD_RECEIPT(8), EVALUATED(9), COMPLETED(10);

    private final int value;

    DriverStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
