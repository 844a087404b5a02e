/*
 * Holds one order as a flat, mutable bean: the cargo owner, both ends of the route, cargo and
 * truck details, bidding and driver status, time stamps, three contract slots and a snapshot. Its
 * getters for route, cargo and truck fields carry @Override for IOrderInfo, so code written
 * against that interface reads them directly, as the cargo description built in SourceAdapter
 * does. getItemType serves MultiItemEntity, so a multi-item adapter can pick a row layout from
 * itemType. No setter checks its argument, and no method derives one field from another.
 */
package com.honeywell.greenhouse.driver.source.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.honeywell.greenhouse.common.model.ContractInfo;
import com.honeywell.greenhouse.common.model.IOrderInfo;
import com.honeywell.greenhouse.common.model.shensi.OrderSnapEntity;

import java.io.Serializable;

/**
 * Java serialization covers every non-transient field, including the ContractInfo and
 * OrderSnapEntity references, so it throws NotSerializableException if any non-null one of those
 * objects is not itself Serializable.
 */
public class MyOrderEntity implements MultiItemEntity, IOrderInfo, Serializable {

    /**
     * Starts as UNCHOOSE (2), so a new entity reports that row type until setItemType changes it.
     */
    private int itemType = MyOrderEntity.UNCHOOSE;
    /**
     * String fields start as empty strings rather than null. Concatenating them, as SourceAdapter
     * does with city and district, therefore never yields the text null unless a setter stores
     * null.
     */
    private String order_no = "";                 //运单号
    private String order_no_tpl = "";               //长运单号
    private int cargoowner_id;                  //货主id
    private String cargo_owner_name = "";         //货主姓名
    private String cargo_owner_nation_code = "";  //货主国家编码
    private String cargo_owner_mob_no = "";       //货主手机号
    private String cargo_owner_avatar_url = "";   //货主头像
    private String cargo_owner_company = "";    //货主公司
    private long cargo_owner_create_time;        //货主注册时间
    /**
     * Printed by SourceAdapter between the send-cargo and item strings.
     */
    private int cargo_owner_order_count;        //货主订单数
    /**
     * bidding_status and driver_status are raw ints; no constant here names their values, and this
     * class never compares them with WAIT_CHOOSE, UNCHOOSE or the order constants.
     */
    private int bidding_status;                 //竞标状态
    private String from_province = "";            //起始地省份
    private String from_city = "";                 //起始地市区
    private String from_district = "";             //起始地地段
    private String from_address = "";              //起始地详细地址
    private String from_adcode = "";              //起始地地址adcode
    private String to_province = "";              //目的地省份
    private String to_city = "";                  //目的地市区
    private String to_district = "";              //目的地地段
    private String to_address = "";               //目的地详细地址
    private String to_adcode = "";              //目的地地址adcode
    private String cargo_type = "";               //货物类型
    /**
     * Weight and volume are doubles with no unit fixed in this class; they pass unchanged through
     * the IOrderInfo getters.
     */
    private double cargo_weight;                //货物重量
    private double cargo_volume;                //货物体积
    private int truck_type;                     //车型
    /**
     * Three separate length values, each exposed through its own overriding getter; nothing here
     * combines them.
     */
    private double truck_length_1;              //车长
    private double truck_length_2;              //车长
    private double truck_length_3;              //车长
    private int driver_status;                  //司机状态
    private long last_update_date;              //最近更新日期
    private String company_name = "";             //装车企业名称
    private String comment = "";                        //备注
    private double cargo_owner_avg_rating;           //平均评分
    /**
     * Unlike the other ints, this starts at -1 rather than 0, so -1 means setOrder_id has not been
     * called, unless -1 itself was passed.
     */
    private int order_id = -1;                      //订单详情id
    /**
     * SourceAdapter reads this as milliseconds since the epoch, so the default 0 prints as the
     * epoch's own day.
     */
    private long order_publish_date;
    /**
     * All three stay null until their setters run, so readers must check for null.
     */
    private ContractInfo s_contract, d_contract, r_contract;

    /**
     * Destination coordinates only; each defaults to 0.0, which cannot be told apart from a real
     * point at 0,0.
     */
    private double to_lat, to_lon;

    /**
     * Null until setSnapshot is called.
     */
    private OrderSnapEntity snapshot;

    private int shipment_type;

    public int getShipment_type() {
        return shipment_type;
    }

    public void setShipment_type(int shipment_type) {
        this.shipment_type = shipment_type;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public long getOrder_publish_date() {
        return order_publish_date;
    }

    public void setOrder_publish_date(long order_publish_date) {
        this.order_publish_date = order_publish_date;
    }

    public double getCargo_owner_avg_rating() {
        return cargo_owner_avg_rating;
    }

    public void setCargo_owner_avg_rating(double cargo_owner_avg_rating) {
        this.cargo_owner_avg_rating = cargo_owner_avg_rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCargo_owner_nation_code() {
        return cargo_owner_nation_code;
    }

    public void setCargo_owner_nation_code(String cargo_owner_nation_code) {
        this.cargo_owner_nation_code = cargo_owner_nation_code;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFrom_adcode() {
        return from_adcode;
    }

    public void setFrom_adcode(String from_adcode) {
        this.from_adcode = from_adcode;
    }

    public String getTo_adcode() {
        return to_adcode;
    }

    public void setTo_adcode(String to_adcode) {
        this.to_adcode = to_adcode;
    }

    /**
     * Values for itemType, used as the multi-item row type; UNCHOOSE is the default set on the
     * field.
     */
    public static final int WAIT_CHOOSE = 1; //待竞标
    public static final int UNCHOOSE = 2; //未竞标

    /**
     * A separate code set whose values 1 and 2 equal WAIT_CHOOSE and UNCHOOSE, so a bare int
     * cannot show which set it belongs to. Compare it only against the field this set is meant
     * for, since no field in this class is tied to these constants by code.
     */
    public static final int TRANS_ORDER = 1; //初始创建运单
    public static final int PICKED_ORDER = 2; //已接单
    public static final int FINISHED_ORDER = 3; //已完成

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getCargoowner_id() {
        return cargoowner_id;
    }

    public void setCargoowner_id(int cargoowner_id) {
        this.cargoowner_id = cargoowner_id;
    }

    public String getCargo_owner_name() {
        return cargo_owner_name;
    }

    public void setCargo_owner_name(String cargo_owner_name) {
        this.cargo_owner_name = cargo_owner_name;
    }

    public String getCargo_owner_mob_no() {
        return cargo_owner_mob_no;
    }

    public void setCargo_owner_mob_no(String cargo_owner_mob_no) {
        this.cargo_owner_mob_no = cargo_owner_mob_no;
    }

    public String getCargo_owner_avatar_url() {
        return cargo_owner_avatar_url;
    }

    public void setCargo_owner_avatar_url(String cargo_owner_avatar_url) {
        this.cargo_owner_avatar_url = cargo_owner_avatar_url;
    }

    public long getCargo_owner_create_time() {
        return cargo_owner_create_time;
    }

    public void setCargo_owner_create_time(long cargo_owner_create_time) {
        this.cargo_owner_create_time = cargo_owner_create_time;
    }

    public int getCargo_owner_order_count() {
        return cargo_owner_order_count;
    }

    public void setCargo_owner_order_count(int cargo_owner_order_count) {
        this.cargo_owner_order_count = cargo_owner_order_count;
    }

    public int getBidding_status() {
        return bidding_status;
    }

    public void setBidding_status(int bidding_status) {
        this.bidding_status = bidding_status;
    }

    @Override
    public String getFrom_province() {
        return from_province;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    @Override
    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    @Override
    public String getFrom_district() {
        return from_district;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    @Override
    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    @Override
    public String getTo_province() {
        return to_province;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    @Override
    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    @Override
    public String getTo_district() {
        return to_district;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    @Override
    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    @Override
    public String getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    @Override
    public double getCargo_weight() {
        return cargo_weight;
    }

    public void setCargo_weight(double cargo_weight) {
        this.cargo_weight = cargo_weight;
    }

    @Override
    public double getCargo_volume() {
        return cargo_volume;
    }

    public void setCargo_volume(double cargo_volume) {
        this.cargo_volume = cargo_volume;
    }

    @Override
    public int getTruck_type() {
        return truck_type;
    }

    public void setTruck_type(int truck_type) {
        this.truck_type = truck_type;
    }

    @Override
    public double getTruck_length_1() {
        return truck_length_1;
    }

    public void setTruck_length_1(double truck_length_1) {
        this.truck_length_1 = truck_length_1;
    }

    @Override
    public double getTruck_length_2() {
        return truck_length_2;
    }

    public void setTruck_length_2(double truck_length_2) {
        this.truck_length_2 = truck_length_2;
    }

    @Override
    public double getTruck_length_3() {
        return truck_length_3;
    }

    public void setTruck_length_3(double truck_length_3) {
        this.truck_length_3 = truck_length_3;
    }

    public int getDriver_status() {
        return driver_status;
    }

    public void setDriver_status(int driver_status) {
        this.driver_status = driver_status;
    }

    public long getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(long last_update_date) {
        this.last_update_date = last_update_date;
    }

    public String getCargo_owner_company() {
        return cargo_owner_company;
    }

    public void setCargo_owner_company(String cargo_owner_company) {
        this.cargo_owner_company = cargo_owner_company;
    }

    /**
     * Returns the row type that a multi-item adapter from the same library uses to choose a
     * layout; it defaults to UNCHOOSE.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Any int is accepted; a value the adapter has no layout for is not rejected here.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrder_no_tpl() {
        return order_no_tpl;
    }

    public void setOrder_no_tpl(String order_no_tpl) {
        this.order_no_tpl = order_no_tpl;
    }

    /**
     * Shipping time bounds as long timestamps, declared here among the methods. Both default to 0,
     * and nothing checks that begin is not after end.
     */
    private long shipping_time_begin;
    private long shipping_time_end;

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

    /**
     * Returns the stored reference itself, so changes made through it reach this entity.
     */
    public OrderSnapEntity getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(OrderSnapEntity snapshot) {
        this.snapshot = snapshot;
    }

    public ContractInfo getS_contract() {
        return s_contract;
    }

    public void setS_contract(ContractInfo s_contract) {
        this.s_contract = s_contract;
    }

    public ContractInfo getD_contract() {
        return d_contract;
    }

    public void setD_contract(ContractInfo d_contract) {
        this.d_contract = d_contract;
    }

    public ContractInfo getR_contract() {
        return r_contract;
    }

    public void setR_contract(ContractInfo r_contract) {
        this.r_contract = r_contract;
    }
}
