package com.honeywell.greenhouse.common.model;

/**
 * 合同查看链接参数
 */
public class ContractEnum {

    /**
     * 合同查看Action的类型
     */
    public static final String CONTRACT_VIEW_ACTION_TYPE = "viewType";

    /**
     * 合同查看Action，查看类型
     */
    public static final int CONTRACT_VIEW_ACTION_VIEW = 2;

    /**
     * 合同查看Action，签署类型
     */
    public static final int CONTRACT_VIEW_ACTION_SIGN = 1;

    /**
     * 合同查看Action， push类型，以其他类型参数为基础
     */
    public static final int CONTRACT_VIEW_ACTION_PUSH = 3;

    /**
     * 合同预览URL
     */
    public static final String CONTRACT_VIEW_URL = "viewUrl";

    /**
     * 合同签署URL
     */
    public static final String CONTRACT_VIEW_DL_URL = "dlUrl";

    /**
     * push需要获取的econtractID关键字
     */
    public static final String CONTRACT_VIEW_PUSH_ECONTRACT_ID = "econtractId";

    /**
     * 签署合同成功后的跳转地址
     */
    public static final String CONTRACT_SIGN_RETURN_URL = "ghdriver://econtract/sign-return";
}
