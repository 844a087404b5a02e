/*
 * Holds a single string, sign_url, read and replaced through one getter and setter pair.
 */
package com.honeywell.greenhouse.common.model.entity;

public class ContractSignResp {

    private String sign_url;

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }
}
