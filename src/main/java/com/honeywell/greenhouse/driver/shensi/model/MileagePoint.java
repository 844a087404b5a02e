/*
 * Read-only holder for the usable mileage points count.
 */
package com.honeywell.greenhouse.driver.shensi.model;

/**
 * 可用里程
 */
public class MileagePoint {
    private int useable_points;

    public int getUseable_points() { return useable_points; }
}
