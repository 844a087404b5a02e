/*
 * Serializable position recorded with an order status change, exposing only latitude and
 * longitude.
 */
package com.honeywell.greenhouse.common.model.entity;

import java.io.Serializable;

/**
 * 运单状态变更记录（含变更时位置）
 */
public class OrderStatusEntity implements Serializable {
    private double lat;
    private double lon;

    public double getLat() { return lat; }
    public double getLon() { return lon; }
}
