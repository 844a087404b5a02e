package com.honeywell.greenhouse.common.model;

/**
 * 合同状态（司机）
 */
public class ContractStatusEnum {

    /**
     * 没有合同
     */
    public static final int NONE_CONTRACT = 0;

    /**
     * 司机未签署
     */
    public static final int DRIVER_UN_SIGN = 1;

    /**
     * 司机已签署，货主未签署
     */
    public static final int DRIVER_SIGNED = 2;

    /**
     * 司机签署发起失败
     */
    public static final int DRIVER_SIGNED_FAIL = 3;


}
