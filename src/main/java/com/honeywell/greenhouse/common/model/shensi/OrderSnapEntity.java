/*
 * Groups driver, vehicle and settlement snapshot objects with an authorized person's user id,
 * marked Serializable for Java serialization. The fields are package-private, so same-package code
 * can set them without the setters; the nested objects stay null until set.
 */
package com.honeywell.greenhouse.common.model.shensi;

import java.io.Serializable;

public class OrderSnapEntity implements Serializable {
    DriverInSnapshot driver;
    VehicleInSnapshot vehicle;
    SettlementEntity settlement;
    long authorized_person_user_id;

    public DriverInSnapshot getDriver() { return this.driver; }
    public void setDriver(DriverInSnapshot value) { this.driver = value; }

    public VehicleInSnapshot getVehicle() { return this.vehicle; }
    public void setVehicle(VehicleInSnapshot value) { this.vehicle = value; }

    public SettlementEntity getSettlement() { return this.settlement; }
    public void setSettlement(SettlementEntity value) { this.settlement = value; }

    public long getAuthorized_person_user_id() { return this.authorized_person_user_id; }
    public void setAuthorized_person_user_id(int value) { this.authorized_person_user_id = value; }

}
