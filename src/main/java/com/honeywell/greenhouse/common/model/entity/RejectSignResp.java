package com.honeywell.greenhouse.common.model.entity;

/**
 * 拒签合同结果（应用内未读取其字段）
 */
public class RejectSignResp {
}
