package com.honeywell.greenhouse.common.model.shensi;

import java.io.Serializable;

/**
 * 运单快照中的车辆（应用内未读取其字段）
 */
public class VehicleInSnapshot implements Serializable {
}
