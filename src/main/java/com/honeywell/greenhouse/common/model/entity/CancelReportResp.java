/*
 * Wraps the boolean outcome of cancelling an idle-vehicle report.
 */
package com.honeywell.greenhouse.common.model.entity;

/**
 * 取消空车上报结果
 */
public class CancelReportResp {
    private boolean value;

    public boolean isValue() { return value; }
}
