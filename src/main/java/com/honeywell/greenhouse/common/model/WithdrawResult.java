/*
 * Withdrawal result holding a pay id and a pay status that is meant to be one of the STATUS_PAY
 * codes.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 提现结果
 */
public class WithdrawResult {

    /**
     * 支付状态 1：未支付，2：支付成功，3：支付失败
     */
    public static final int STATUS_PAY_UNPAY=1;
    public static final int STATUS_PAY_SUCCESS=2;
    public static final int STATUS_PAY_FAILED=3;

    /**
     * pay_id : 2342342
     * pay_status : 2
     */

    private int pay_id;
    /**
     * An int field starts at 0, which is none of the STATUS_PAY codes, so an unset status matches
     * neither success nor failure.
     */
    private int pay_status;

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
