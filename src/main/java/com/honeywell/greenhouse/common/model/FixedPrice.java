/*
 * Serializable price record for one project group and destination. It holds per-vehicle, per-cube
 * and per-ton rates, local and non-local prices and an insurance premium, all read and written
 * through plain accessors with no checks. The PRICE_TYPE_* constants name three pricing bases that
 * match the three rate fields, but nothing in this class maps a type code to a field.
 */
package com.honeywell.greenhouse.common.model;

import java.io.Serializable;

public class FixedPrice implements Serializable {

    /**
     * 整车价格
     */
    public static final int PRICE_TYPE_WHOLE = 1;

    /**
     * 吨位单价
     */
    public static final int PRICE_TYPE_TON = 2;

    /**
     * 方单价
     */
    public static final int PRICE_TYPE_CUBE = 3;

    /**
     * A separate value from project_group_id; the two ints are set independently and never
     * compared here.
     */
    private int id;
    private String project_group = "";
    private String customer_name = "";
    private String servprov_gid = "";
    private int project_group_id;
    /**
     * The rates default to 0.0, so a rate that was never filled reads as a zero price, and a
     * caller cannot tell an unset rate from a real zero.
     */
    private double price_per_vehicle;
    private double price_per_cube;
    private double price_per_ton;
    /**
     * Destination fields default to "", so a missing district reads as an empty string rather than
     * null.
     */
    private String to_province = "";
    private String to_city = "";
    private String to_district = "";

    /**
     * Stored next to the per-unit rates without any link to them; no total is computed in this
     * class.
     */
    private double local_price;
    private double nonlocal_price;
    private double insurance_premium;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProject_group() {
        return project_group;
    }

    public void setProject_group(String project_group) {
        this.project_group = project_group;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getServprov_gid() {
        return servprov_gid;
    }

    public void setServprov_gid(String servprov_gid) {
        this.servprov_gid = servprov_gid;
    }

    public int getProject_group_id() {
        return project_group_id;
    }

    public void setProject_group_id(int project_group_id) {
        this.project_group_id = project_group_id;
    }

    public double getPrice_per_vehicle() {
        return price_per_vehicle;
    }

    /**
     * Accepts any double, including negative values and NaN, without checking.
     */
    public void setPrice_per_vehicle(double price_per_vehicle) {
        this.price_per_vehicle = price_per_vehicle;
    }

    public double getPrice_per_cube() {
        return price_per_cube;
    }

    public void setPrice_per_cube(double price_per_cube) {
        this.price_per_cube = price_per_cube;
    }

    public double getPrice_per_ton() {
        return price_per_ton;
    }

    public void setPrice_per_ton(double price_per_ton) {
        this.price_per_ton = price_per_ton;
    }

    public String getTo_province() {
        return to_province;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public String getTo_district() {
        return to_district;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public double getLocal_price() {
        return local_price;
    }

    public void setLocal_price(double local_price) {
        this.local_price = local_price;
    }

    public double getNonlocal_price() {
        return nonlocal_price;
    }

    public void setNonlocal_price(double nonlocal_price) {
        this.nonlocal_price = nonlocal_price;
    }

    public double getInsurance_premium() {
        return insurance_premium;
    }

    public void setInsurance_premium(double insurance_premium) {
        this.insurance_premium = insurance_premium;
    }
}
