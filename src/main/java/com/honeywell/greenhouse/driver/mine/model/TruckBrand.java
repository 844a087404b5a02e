/*
 * Response item that carries only a brand name.
 */
package com.honeywell.greenhouse.driver.mine.model;

/**
 * 车辆品牌
 */
public class TruckBrand {
    private String name;

    public String getName() { return name; }
}
