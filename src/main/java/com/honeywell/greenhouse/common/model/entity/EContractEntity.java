package com.honeywell.greenhouse.common.model.entity;

import java.io.Serializable;

/**
 * 运单详情中的电子合同（应用内未读取其字段）
 */
public class EContractEntity implements Serializable {
}
