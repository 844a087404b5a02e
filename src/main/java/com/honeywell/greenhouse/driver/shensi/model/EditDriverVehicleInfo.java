/*
 * The submit payload plus a write-only id naming the vehicle to change.
 */
package com.honeywell.greenhouse.driver.shensi.model;

/**
 * 修改的车辆信息, 带车辆id
 */
public class EditDriverVehicleInfo extends SubmitDriverVehicleInfo {
    private int id;

    public void setId(int id) { this.id = id; }
}
