/*
 * Holds a payment credential response string plus an integer payment id and status as plain
 * mutable properties with no checks. The response starts as an empty string rather than null, and
 * both ints start at zero.
 */
package com.honeywell.greenhouse.common.model.payment;

public class PayCredential {
    private String pay_credential_response = "";
    private int pay_id;
    private int pay_status;

    public PayCredential() {
    }

    public String getPay_credential_response() {
        return this.pay_credential_response;
    }

    public void setPay_credential_response(String pay_credential_response) {
        this.pay_credential_response = pay_credential_response;
    }

    public int getPay_id() {
        return this.pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public int getPay_status() {
        return this.pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
