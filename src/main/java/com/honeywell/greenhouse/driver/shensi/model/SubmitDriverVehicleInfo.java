/*
 * Request body for a driver's vehicle: the vehicle object is created up front so callers fill it
 * through getVehicle, while the photo URL and settlement id are set directly.
 */
package com.honeywell.greenhouse.driver.shensi.model;

import com.honeywell.greenhouse.common.model.shensi.BasicVehicleEntity;

/**
 * 提交的车辆信息(请求体driver_vehicle)
 */
public class SubmitDriverVehicleInfo {
    private BasicVehicleEntity vehicle = new BasicVehicleEntity();
    private String group_photo_url;
    private long settlement_id;

    public BasicVehicleEntity getVehicle() { return vehicle; }
    public void setGroup_photo_url(String group_photo_url) { this.group_photo_url = group_photo_url; }
    public void setSettlement_id(long settlement_id) { this.settlement_id = settlement_id; }
}
