/*
 * Carries one contract's id, the two parties' signing states and a PDF view URL as a Serializable
 * bean with plain accessors; the strings start as "" and the two ints as 0.
 */
package com.honeywell.greenhouse.common.model;

import java.io.Serializable;

public class ContractInfo implements Serializable {
    private String contract_id = "";
    /**
     * Both signing states are plain ints that this class never maps to ContractState.
     */
    private int a_state; // 甲方签署状态
    private int b_state; // 乙方签署状态
    private String viewpdf_url  = "" ;

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public int getA_state() {
        return a_state;
    }

    public void setA_state(int a_state) {
        this.a_state = a_state;
    }

    public int getB_state() {
        return b_state;
    }

    public void setB_state(int b_state) {
        this.b_state = b_state;
    }

    public String getViewpdf_url() {
        return viewpdf_url;
    }

    public void setViewpdf_url(String viewpdf_url) {
        this.viewpdf_url = viewpdf_url;
    }
}
