/*
 * Holds one constant, the home service tab index opened after buying insurance.
 */
package com.honeywell.greenhouse.common.constant;

public class CordovaConfig {
    /**
     * 购买保险跳转到主页的服务标签
     */
    public static final int BUY_INSURANCE_JUMP_CENTER_INDEX = 3;
}
