/*
 * Holds one freight order as a mutable bean: the origin and destination with coordinates, cargo,
 * truck, schedule, insurance flags, settlement and fast-payment amounts, escort and contract
 * details, and a nested snapshot. Every field is private and has a plain getter and setter that
 * store or return the value as given. No accessor validates, derives or cross-checks anything.
 * Getters marked @Override satisfy IOrderInfo, so code typed against that interface can read the
 * route, cargo and truck data without this class. Most String fields start as empty strings, while
 * BigDecimal fields and the remaining Strings start as null, numbers start at zero, and two ids
 * start at -1.
 */
package com.honeywell.greenhouse.common.model.entity;

import com.honeywell.greenhouse.common.model.IOrderInfo;
import com.honeywell.greenhouse.common.model.shensi.OrderSnapEntity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized earlier then fail to
 * deserialize. Serializing an instance whose snapshot is non-null also requires OrderSnapEntity to
 * be Serializable.
 */
public class OrderEntity implements IOrderInfo, Serializable {

    /**
     * Both setId and setOrder_id write this field, so whichever runs last decides what getId
     * returns; a fresh object reports 0.
     */
    private int id;
    private String order_no_tpl = "";
    private String from_province = "";
    private String from_city = "";
    private String from_district = "";
    private String from_address = "";
    private String from_address_typed = "";
    private String from_adcode = "";
    /**
     * Coordinates are primitive doubles that default to 0.0, so an order whose location was never
     * set reports 0,0 rather than null, and callers cannot tell an unset point from a real zero.
     */
    private double from_lat;
    private double from_lon;
    private String to_province = "";
    private String to_city = "";
    private String to_district = "";
    private String to_address = "";
    private String to_address_typed = "";
    private String to_adcode = "";
    private double to_lat;
    private double to_lon;
    private int distance;
    /**
     * This and the other time fields (last update, shipping window, arrival appointment, driver
     * confirmation, fast-pay apply time) are plain longs that default to 0. Nothing checks that
     * shipping_time_begin comes before shipping_time_end.
     */
    private long create_date;
    private String cargo_type = "";
    private double cargo_weight;
    private double cargo_volume;
    private int cargo_trans_type;
    private double freight;
    /**
     * Unlike the strings around it, comment starts as null, as do consignee and consignee_number.
     * Code that concatenates or compares these must check for null first.
     */
    private String comment;
    private long last_update_date;
    private long shipping_time_begin;
    private long shipping_time_end;
    private String consignee;
    private String consignee_number;
    private long arrival_appointment_date;
    private int insurance_on_transport_disclaimer;
    /**
     * Raw status code with no enumeration or range check in this class; a fresh object reports 0.
     */
    private int cargo_status;
    private double special_fee;
    private String special_fee_comment = "";
    /**
     * The listed codes are not enforced, so any int is accepted. An unset order reports 0, the
     * first listed code, so a default cannot be told apart from that state.
     */
    private int settle_status; // 结款状态（不含零结款）0 未注册 1 已签约 2 支付成功 3 支付失败 4正在支付 5申请电子签章 6已完成签章
    /**
     * The same holds here: 0 is both the default and the first listed code, and the setter accepts
     * any int.
     */
    private int lightning_pay_status; //闪电付款状态：0 退回， 1正在申请， 3申请成功 ，4 申请失败 5 已付款
    private long lighting_pay_apply_time;
    private String project_group;
    /**
     * Held as a String that starts as null, so codes are compared as text. For example,
     * "2".equals(getTransport_mode()) also avoids a NullPointerException on an unset order.
     */
    private String transport_mode; // 运输方式：item_transport_mode::1 零担 2 专车
    private String appointed_truck_id; // N订单对应的卡车Id
    private String mate_name; // 押送人姓名
    private String mate_person_id; //押送人身份证
    private String mate_mob_no; //押送人手机
    private String agreement_no;
    private String agreement_url;
    /**
     * Starts at -1 rather than 0, so a fresh object reports -1 until setTemplate_snapshot_id runs,
     * and a check against 0 will not detect an unset id.
     */
    private int template_snapshot_id = -1; //下单时模板快照id
    /**
     * Plain int; the listed codes are not enforced, and the default 0 equals the first listed
     * type.
     */
    private int price_type; //外检订单：0 车型价格，1 里程价格，2 里程阶梯价格
    private int local_unload_points; //外检订单：本地卸货点数
    private double local_unload_total_price; //外检订单：本地卸货总价
    private String sendout_comment = ""; //外检订单：货到工厂说明
    private long cargo_no;
    private String customer_name = "";
    /**
     * Held by reference: getSnapshot returns this same instance, so changes made through it show
     * up in this order. It stays null until setSnapshot is called.
     */
    private OrderSnapEntity snapshot;

    private String oil_card_no;
    /**
     * This amount and the BigDecimal amounts below start as null, not BigDecimal.ZERO. Arithmetic
     * such as getFinal_amount().add(x) therefore throws NullPointerException on an order whose
     * amounts were never set. None is derived from another, so nothing keeps them consistent with
     * each other.
     */
    private BigDecimal gas_amount;  // 加油金额
    private BigDecimal total_actual_amount; // 申请闪电付款金额
    private BigDecimal total_ship_amount; // 订单运费
    private BigDecimal pickup_total_amount; // 提车定金
    private BigDecimal pickup_spare_part_amount; // 提车预支
    private BigDecimal actual_indemnity_amount; // 实际赔付金额
    private BigDecimal point_fee; // 扣点金额
    private BigDecimal final_amount; // 实际付款金额
    private BigDecimal surplus_amount; // 剩余金额
    private BigDecimal first_pay_amount;  // 首次付款金额
    private BigDecimal damage_cargo_amount;  // 货损金额

    //货运部报价
    private String servprov_gid = "";
    /**
     * Quote prices here are doubles, while the payment amounts above are BigDecimal. Mixing them
     * in one sum needs an explicit conversion, for example
     * BigDecimal.valueOf(getBase_price()).add(getGas_amount()), after a null check on the
     * BigDecimal.
     */
    private double base_price;
    private int nonlocal_unload_points;
    private double nonlocal_unload_total_price;
    /**
     * Declared here, but its accessors sit near the top of the class next to getId.
     */
    private String order_no = "";
    /**
     * Exposed to IOrderInfo through getTruck_type, together with the three truck_length fields.
     * All four are primitives that read 0 when unset.
     */
    private int truck_type;

    /**
     * Plain int with no lower bound, so a fresh order reports 0 copies and negative counts are
     * accepted.
     */
    private int ncopies; // 委托书份数
    private String customer_number_fid = ""; //客户委托书fid
    private String customer_number_url = ""; //客户委托书预览url
    private String customer_number = "";
    private double truck_length_1;
    private double truck_length_2;
    private double truck_length_3;
    private long confirm_driver_date;
    private int shipment_type;
    private int insurance_on_cargo_transport;
    private int insurance_on_empty_run;
    /**
     * Starts at -1 like template_snapshot_id, so a fresh object reports -1 rather than 0 until
     * setDriver_deposit_pay_id runs.
     */
    private int driver_deposit_pay_id  = - 1; // 载重险支付订单

    private String agreement_fid = "";//委托合同的fid
    // 零担下单所带出来的装运委托书信息
    private int servprov_authorized_person_id;
    private String servprov_authorized_person_name = "";
    private String servprov_authorized_person_mobile = "";

    public int getId() {
        return id;
    }

    /**
     * A second setter for id with no matching getOrder_id. It writes the same field as setId, so
     * the value is read back through getId.
     */
    public void setOrder_id(int order_id) {
        this.id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no_tpl() {
        return order_no_tpl;
    }

    public void setOrder_no_tpl(String order_no_tpl) {
        this.order_no_tpl = order_no_tpl;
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

    public String getFrom_address_typed() {
        return from_address_typed;
    }

    public void setFrom_address_typed(String from_address_typed) {
        this.from_address_typed = from_address_typed;
    }

    public String getFrom_adcode() {
        return from_adcode;
    }

    public void setFrom_adcode(String from_adcode) {
        this.from_adcode = from_adcode;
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

    public long getArrival_appointment_date() {
        return arrival_appointment_date;
    }

    public void setArrival_appointment_date(long arrival_appointment_date) {
        this.arrival_appointment_date = arrival_appointment_date;
    }

    @Override
    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getTo_address_typed() {
        return to_address_typed;
    }

    public void setTo_address_typed(String to_address_typed) {
        this.to_address_typed = to_address_typed;
    }

    public String getTo_adcode() {
        return to_adcode;
    }

    public void setTo_adcode(String to_adcode) {
        this.to_adcode = to_adcode;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    /**
     * Part of the IOrderInfo view; returns 0 when no truck type was set.
     */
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

    /**
     * The three truck-length setters all name their parameter truck_length, so copying one pair to
     * make another must also change the field being assigned.
     */
    public void setTruck_length_1(double truck_length) {
        this.truck_length_1 = truck_length;
    }

    @Override
    public double getTruck_length_2() {
        return truck_length_2;
    }

    public void setTruck_length_2(double truck_length) {
        this.truck_length_2 = truck_length;
    }

    @Override
    public double getTruck_length_3() {
        return truck_length_3;
    }

    public void setTruck_length_3(double truck_length) {
        this.truck_length_3 = truck_length;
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

    public int getShipment_type() {
        return shipment_type;
    }

    public void setShipment_type(int shipment_type) {
        this.shipment_type = shipment_type;
    }

    @Override
    public double getCargo_weight() {
        return cargo_weight;
    }

    public void setCargo_weight(double cargo_weight) {
        this.cargo_weight = cargo_weight;
    }

    @Override
    public String getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    @Override
    public double getCargo_volume() {
        return cargo_volume;
    }

    public void setCargo_volume(double cargo_volume) {
        this.cargo_volume = cargo_volume;
    }

    public int getCargo_trans_type() {
        return cargo_trans_type;
    }

    public void setCargo_trans_type(int cargo_trans_type) {
        this.cargo_trans_type = cargo_trans_type;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    /**
     * May return null, since comment has no empty-string default.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(long last_update_date) {
        this.last_update_date = last_update_date;
    }

    public int getCargo_status() {
        return cargo_status;
    }

    public void setCargo_status(int cargo_status) {
        this.cargo_status = cargo_status;
    }

    public long getConfirm_driver_date() {
        return confirm_driver_date;
    }

    public void setConfirm_driver_date(long confirm_driver_date) {
        this.confirm_driver_date = confirm_driver_date;
    }

    /**
     * Reads driver_status, which is declared below these accessors rather than with the other
     * fields; Java allows members in any order, so its position changes nothing.
     */
    public int getDriver_status() {
        return driver_status;
    }

    public void setDriver_status(int driver_status) {
        this.driver_status = driver_status;
    }

    /**
     * The default 0 is not among the listed codes, so an order whose driver status was never set
     * reports a value the list does not cover. The setter accepts any int.
     */
    private int driver_status; // 1待确认接货 2待装车 3等待出货确认 4装货有误 5已装车 6延迟送达 7已送达 8订单完成

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_number() {
        return consignee_number;
    }

    public void setConsignee_number(String consignee_number) {
        this.consignee_number = consignee_number;
    }

    public int getInsurance_on_cargo_transport() {
        return insurance_on_cargo_transport;
    }

    public void setInsurance_on_cargo_transport(int insurance_on_cargo_transport) {
        this.insurance_on_cargo_transport = insurance_on_cargo_transport;
    }

    public int getInsurance_on_transport_disclaimer() {
        return insurance_on_transport_disclaimer;
    }

    public void setInsurance_on_transport_disclaimer(int insurance_on_transport_disclaimer) {
        this.insurance_on_transport_disclaimer = insurance_on_transport_disclaimer;
    }

    public int getInsurance_on_empty_run() {
        return insurance_on_empty_run;
    }

    public void setInsurance_on_empty_run(int insurance_on_empty_run) {
        this.insurance_on_empty_run = insurance_on_empty_run;
    }

    /**
     * Returns -1 until a payment id is set, because of the field's initializer.
     */
    public int getDriver_deposit_pay_id() {
        return driver_deposit_pay_id;
    }

    public void setDriver_deposit_pay_id(int driver_deposit_pay_id) {
        this.driver_deposit_pay_id = driver_deposit_pay_id;
    }

    /**
     * Writes the same field as setOrder_id.
     */
    public void setId(int id) {
        this.id = id;
    }


    public int getSettle_status() {
        return settle_status;
    }

    public void setSettle_status(int settle_status) {
        this.settle_status = settle_status;
    }

    public int getLightning_pay_status() {
        return lightning_pay_status;
    }

    public void setLightning_pay_status(int lightning_pay_status) {
        this.lightning_pay_status = lightning_pay_status;
    }

    public String getProject_group() {
        return project_group;
    }

    public void setProject_group(String project_group) {
        this.project_group = project_group;
    }

    /**
     * May return null on a fresh object; compare with the literal on the left to stay null-safe.
     */
    public String getTransport_mode() {
        return transport_mode;
    }

    public void setTransport_mode(String transport_mode) {
        this.transport_mode = transport_mode;
    }

    public String getAppointed_truck_id() {
        return appointed_truck_id;
    }

    public void setAppointed_truck_id(String appointed_truck_id) {
        this.appointed_truck_id = appointed_truck_id;
    }

    public String getMate_name() {
        return mate_name;
    }

    public void setMate_name(String mate_name) {
        this.mate_name = mate_name;
    }

    public String getMate_person_id() {
        return mate_person_id;
    }

    public void setMate_person_id(String mate_person_id) {
        this.mate_person_id = mate_person_id;
    }

    public String getMate_mob_no() {
        return mate_mob_no;
    }

    public void setMate_mob_no(String mate_mob_no) {
        this.mate_mob_no = mate_mob_no;
    }

    public long getLighting_pay_apply_time() {
        return lighting_pay_apply_time;
    }

    public void setLighting_pay_apply_time(long lighting_pay_apply_time) {
        this.lighting_pay_apply_time = lighting_pay_apply_time;
    }

    public String getAgreement_no() {
        return agreement_no;
    }

    public void setAgreement_no(String agreement_no) {
        this.agreement_no = agreement_no;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public BigDecimal getTotal_actual_amount() {
        return total_actual_amount;
    }

    public void setTotal_actual_amount(BigDecimal total_actual_amount) {
        this.total_actual_amount = total_actual_amount;
    }

    public BigDecimal getTotal_ship_amount() {
        return total_ship_amount;
    }

    public void setTotal_ship_amount(BigDecimal total_ship_amount) {
        this.total_ship_amount = total_ship_amount;
    }

    public String getOil_card_no() {
        return oil_card_no;
    }

    public void setOil_card_no(String oil_card_no) {
        this.oil_card_no = oil_card_no;
    }

    public BigDecimal getGas_amount() {
        return gas_amount;
    }

    public void setGas_amount(BigDecimal gas_amount) {
        this.gas_amount = gas_amount;
    }

    public BigDecimal getPickup_total_amount() {
        return pickup_total_amount;
    }

    public void setPickup_total_amount(BigDecimal pickup_total_amount) {
        this.pickup_total_amount = pickup_total_amount;
    }

    public BigDecimal getPickup_spare_part_amount() {
        return pickup_spare_part_amount;
    }

    public void setPickup_spare_part_amount(BigDecimal pickup_spare_part_amount) {
        this.pickup_spare_part_amount = pickup_spare_part_amount;
    }

    public BigDecimal getFirst_pay_amount() {
        return first_pay_amount;
    }

    public void setFirst_pay_amount(BigDecimal first_pay_amount) {
        this.first_pay_amount = first_pay_amount;
    }

    public BigDecimal getSurplus_amount() {
        return surplus_amount;
    }

    public void setSurplus_amount(BigDecimal surplus_amount) {
        this.surplus_amount = surplus_amount;
    }

    public BigDecimal getActual_indemnity_amount() {
        return actual_indemnity_amount;
    }

    public void setActual_indemnity_amount(BigDecimal actual_indemnity_amount) {
        this.actual_indemnity_amount = actual_indemnity_amount;
    }

    public BigDecimal getPoint_fee() {
        return point_fee;
    }

    public void setPoint_fee(BigDecimal point_fee) {
        this.point_fee = point_fee;
    }

    public BigDecimal getDamage_cargo_amount() {
        return damage_cargo_amount;
    }

    public void setDamage_cargo_amount(BigDecimal damage_cargo_amount) {
        this.damage_cargo_amount = damage_cargo_amount;
    }

    public BigDecimal getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(BigDecimal final_amount) {
        this.final_amount = final_amount;
    }

    public OrderSnapEntity getSnapshot() {
        return snapshot;
    }

    /**
     * Stores the given reference without copying, and passing null clears the snapshot.
     */
    public void setSnapshot(OrderSnapEntity snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * Returns -1 on a fresh object, not 0.
     */
    public int getTemplate_snapshot_id() {
        return template_snapshot_id;
    }

    public void setTemplate_snapshot_id(int template_snapshot_id) {
        this.template_snapshot_id = template_snapshot_id;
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

    /**
     * Defaults to 0.0; an unquoted order and a zero quote look the same here.
     */
    public double getBase_price() {
        return base_price;
    }

    public void setBase_price(double base_price) {
        this.base_price = base_price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getLocal_unload_points() {
        return local_unload_points;
    }

    public void setLocal_unload_points(int local_unload_points) {
        this.local_unload_points = local_unload_points;
    }

    public double getLocal_unload_total_price() {
        return local_unload_total_price;
    }

    public void setLocal_unload_total_price(double local_unload_total_price) {
        this.local_unload_total_price = local_unload_total_price;
    }

    public int getNonlocal_unload_points() {
        return nonlocal_unload_points;
    }

    public void setNonlocal_unload_points(int nonlocal_unload_points) {
        this.nonlocal_unload_points = nonlocal_unload_points;
    }

    public double getNonlocal_unload_total_price() {
        return nonlocal_unload_total_price;
    }

    public void setNonlocal_unload_total_price(double nonlocal_unload_total_price) {
        this.nonlocal_unload_total_price = nonlocal_unload_total_price;
    }

    public double getSpecial_fee() {
        return special_fee;
    }

    public void setSpecial_fee(double special_fee) {
        this.special_fee = special_fee;
    }

    public String getSpecial_fee_comment() {
        return special_fee_comment;
    }

    public void setSpecial_fee_comment(String special_fee_comment) {
        this.special_fee_comment = special_fee_comment;
    }

    /**
     * Returns an empty string, not null, when never set, unlike agreement_no and agreement_url,
     * which default to null.
     */
    public String getAgreement_fid() {
        return agreement_fid;
    }

    public void setAgreement_fid(String agreement_fid) {
        this.agreement_fid = agreement_fid;
    }

    public String getCustomer_number_fid() {
        return customer_number_fid;
    }

    public void setCustomer_number_fid(String customer_number_fid) {
        this.customer_number_fid = customer_number_fid;
    }

    public String getCustomer_number_url() {
        return customer_number_url;
    }

    public void setCustomer_number_url(String customer_number_url) {
        this.customer_number_url = customer_number_url;
    }

    public String getCustomer_number() {
        return customer_number;
    }

    public void setCustomer_number(String customer_number) {
        this.customer_number = customer_number;
    }

    public int getNcopies() {
        return ncopies;
    }

    public void setNcopies(int ncopies) {
        this.ncopies = ncopies;
    }

    public String getSendout_comment() {
        return sendout_comment;
    }

    public void setSendout_comment(String sendout_comment) {
        this.sendout_comment = sendout_comment;
    }

    public long getCargo_no() {
        return cargo_no;
    }

    public void setCargo_no(long cargo_no) {
        this.cargo_no = cargo_no;
    }

    public String getServprov_authorized_person_name() {
        return servprov_authorized_person_name;
    }

    public void setServprov_authorized_person_name(String servprov_authorized_person_name) {
        this.servprov_authorized_person_name = servprov_authorized_person_name;
    }

    public String getServprov_authorized_person_mobile() {
        return servprov_authorized_person_mobile;
    }

    public void setServprov_authorized_person_mobile(String servprov_authorized_person_mobile) {
        this.servprov_authorized_person_mobile = servprov_authorized_person_mobile;
    }

    public int getServprov_authorized_person_id() {
        return servprov_authorized_person_id;
    }

    /**
     * Like every setter in this class, it overwrites the field as given with no range, sign or
     * identity check.
     */
    public void setServprov_authorized_person_id(int servprov_authorized_person_id) {
        this.servprov_authorized_person_id = servprov_authorized_person_id;
    }
}
