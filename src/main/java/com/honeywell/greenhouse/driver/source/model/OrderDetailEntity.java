/*
 * Carries the detail fields of one order: comment, distance, status and user-type codes, loading
 * and delivery addresses with coordinates, a company with four address lines, a shipping time
 * window, a rating and a freight amount. Every member is a plain field with a getter and setter,
 * and none of them reads, checks or derives another field. It is Serializable, and every field is
 * a primitive or a String, so serialization has no nested object types to satisfy.
 */
package com.honeywell.greenhouse.driver.source.model;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable {

    /**
     * Strings start as empty text rather than null, so display code gets an empty value until a
     * setter stores something else.
     */
    private String order_comment = "";         //备注
    /**
     * Stored as a whole long, so it holds no fractional part; its unit is not fixed in this class.
     */
    private long order_distance;            //订单距离
    private int cargo_owner_status;         //货主状态
    private int cargo_trans_type;           //运输类型
    private String from_address = "";         //装货人地址
    private String to_address = "";           //收货人地址
    private String company_name = "";         //企业名称
    /**
     * Four separate address lines; nothing here joins them, so callers decide how to combine them
     * or skip empty ones.
     */
    private String company_address_1 = "";    //企业地址1
    private String company_address_2 = "";    //企业地址2
    private String company_address_3 = "";    //企业地址3
    private String company_address_4 = "";    //企业地址4
    private long last_update_date;          //最近更新日期
    /**
     * Integer code; no constant here names its values.
     */
    private int cargo_user_type;            //货主层级

    /**
     * Loading-point coordinates; like to_lat and to_lon they default to 0.0, which cannot be told
     * apart from a real point at 0,0.
     */
    private double from_lat, from_lon;

    /**
     * Two bounds of the shipping window, each 0 until set; no code here checks that begin comes
     * before end.
     */
    private long shipping_time_begin, shipping_time_end;

    /**
     * Each address has a second string alongside from_address and to_address; the two are set and
     * read independently and are never copied into each other here.
     */
    private String from_address_typed = "";
    private String to_address_typed = "";
    private double to_lat, to_lon;
    /**
     * A float, unlike the double values in this class and in MyOrderEntity, so it keeps only about
     * seven significant digits.
     */
    private float rating;
    /**
     * A double; no currency unit or rounding is applied in this class.
     */
    private double freight;

    public String getOrder_comment() {
        return order_comment;
    }

    public void setOrder_comment(String order_comment) {
        this.order_comment = order_comment;
    }

    public long getOrder_distance() {
        return order_distance;
    }

    public void setOrder_distance(long order_distance) {
        this.order_distance = order_distance;
    }

    public long getShipping_time_begin() {
        return shipping_time_begin;
    }

    public void setShipping_time_begin(long shipping_time_begin) {
        this.shipping_time_begin = shipping_time_begin;
    }

    public long getShipping_time_end() {
        return shipping_time_end;
    }

    public void setShipping_time_end(long shipping_time_end) {
        this.shipping_time_end = shipping_time_end;
    }

    public int getCargo_trans_type() {
        return cargo_trans_type;
    }

    public void setCargo_trans_type(int cargo_trans_type) {
        this.cargo_trans_type = cargo_trans_type;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public int getCargo_owner_status() {
        return cargo_owner_status;
    }

    public void setCargo_owner_status(int cargo_owner_status) {
        this.cargo_owner_status = cargo_owner_status;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address_1() {
        return company_address_1;
    }

    public void setCompany_address_1(String company_address_1) {
        this.company_address_1 = company_address_1;
    }

    public String getCompany_address_2() {
        return company_address_2;
    }

    public void setCompany_address_2(String company_address_2) {
        this.company_address_2 = company_address_2;
    }

    public String getCompany_address_3() {
        return company_address_3;
    }

    public void setCompany_address_3(String company_address_3) {
        this.company_address_3 = company_address_3;
    }

    public String getCompany_address_4() {
        return company_address_4;
    }

    public void setCompany_address_4(String company_address_4) {
        this.company_address_4 = company_address_4;
    }

    public long getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(long last_update_date) {
        this.last_update_date = last_update_date;
    }

    public int getCargo_user_type() {
        return cargo_user_type;
    }

    public void setCargo_user_type(int cargo_user_type) {
        this.cargo_user_type = cargo_user_type;
    }

    public double getFrom_lat() {
        return from_lat;
    }

    public void setFrom_lat(double from_lat) {
        this.from_lat = from_lat;
    }

    public double getFrom_lon() {
        return from_lon;
    }

    public void setFrom_lon(double from_lon) {
        this.from_lon = from_lon;
    }

    public String getFrom_address_typed() {
        return from_address_typed;
    }

    public void setFrom_address_typed(String from_address_typed) {
        this.from_address_typed = from_address_typed;
    }

    public double getTo_lat() {
        return to_lat;
    }

    public void setTo_lat(double to_lat) {
        this.to_lat = to_lat;
    }

    public double getTo_lon() {
        return to_lon;
    }

    public void setTo_lon(double to_lon) {
        this.to_lon = to_lon;
    }

    public String getTo_address_typed() {
        return to_address_typed;
    }

    public void setTo_address_typed(String to_address_typed) {
        this.to_address_typed = to_address_typed;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }
}
