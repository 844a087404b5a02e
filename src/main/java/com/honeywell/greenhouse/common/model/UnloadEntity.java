/*
 * Serializable record of one extra unloading point for an order, holding pricing, load amounts,
 * destination address and coordinates, and customer-number references. Every String field starts
 * as an empty string rather than null. Most fields have setters so the point can be built and
 * edited on the client.
 */
package com.honeywell.greenhouse.common.model;

import java.io.Serializable;

/**
 * 异地卸货点
 */
public class UnloadEntity implements Serializable {
    private int id;
    private int order_id;
    private int price_type; // 1 整车，2 按吨，3 按方
    /**
     * Unit price whose unit follows price_type: per vehicle, per ton or per cubic metre.
     */
    private double base_price;
    private double weight;
    private double volume;
    /**
     * Stored as given; nothing in this class derives it from base_price and the weight, volume or
     * quantity.
     */
    private double line_total_price;
    private long quantity;
    private String to_province = "";
    private String to_city = "";
    private String to_district = "";
    private String to_address = "";
    private String to_address_typed = "";
    /**
     * Latitude and longitude default to 0.0 when unset, which is itself a valid coordinate and not
     * a missing-value marker.
     */
    private double to_lat;
    private double to_lon;
    /**
     * Customer-number value with a matching file id and URL.
     */
    private String customer_number = "";
    private String customer_number_fid = "";
    private String customer_number_url = "";

    /**
     * The id has no setter, so client code cannot assign it; it keeps 0 unless filled by
     * deserialization.
     */
    public int getId() { return id; }
    public int getOrder_id() { return order_id; }
    public void setOrder_id(int order_id) { this.order_id = order_id; }
    public int getPrice_type() { return price_type; }
    public void setPrice_type(int price_type) { this.price_type = price_type; }
    public double getBase_price() { return base_price; }
    public void setBase_price(double base_price) { this.base_price = base_price; }
    public double getWeight() { return weight; }
    public void setWeight(double weight) { this.weight = weight; }
    public double getVolume() { return volume; }
    public void setVolume(double volume) { this.volume = volume; }
    public double getLine_total_price() { return line_total_price; }
    public void setLine_total_price(double line_total_price) { this.line_total_price = line_total_price; }
    public long getQuantity() { return quantity; }
    public void setQuantity(long quantity) { this.quantity = quantity; }
    public String getTo_province() { return to_province; }
    public void setTo_province(String to_province) { this.to_province = to_province; }
    public String getTo_city() { return to_city; }
    public void setTo_city(String to_city) { this.to_city = to_city; }
    public String getTo_district() { return to_district; }
    public void setTo_district(String to_district) { this.to_district = to_district; }
    public String getTo_address() { return to_address; }
    public void setTo_address(String to_address) { this.to_address = to_address; }
    public String getTo_address_typed() { return to_address_typed; }
    public void setTo_address_typed(String to_address_typed) { this.to_address_typed = to_address_typed; }
    public double getTo_lat() { return to_lat; }
    public void setTo_lat(double to_lat) { this.to_lat = to_lat; }
    public double getTo_lon() { return to_lon; }
    public void setTo_lon(double to_lon) { this.to_lon = to_lon; }
    public String getCustomer_number() { return customer_number; }
    public void setCustomer_number(String customer_number) { this.customer_number = customer_number; }
    public String getCustomer_number_fid() { return customer_number_fid; }
    public void setCustomer_number_fid(String customer_number_fid) { this.customer_number_fid = customer_number_fid; }
    /**
     * Unlike customer_number and its fid, the URL has no setter and can only arrive from
     * deserialization.
     */
    public String getCustomer_number_url() { return customer_number_url; }
}
