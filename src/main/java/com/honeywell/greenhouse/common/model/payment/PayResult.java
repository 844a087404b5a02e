/*
 * Read-only holder of the single payment status code returned by the server.
 */
package com.honeywell.greenhouse.common.model.payment;

/**
 * 支付结果，pay_status 2 为成功
 */
public class PayResult {
    private int pay_status;

    public int getPay_status() { return pay_status; }
}
