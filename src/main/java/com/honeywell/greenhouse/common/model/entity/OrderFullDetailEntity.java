/*
 * Bundles one order with the context shown alongside it: the OrderEntity, its cargo owner and
 * driver, counts and average ratings for both, a list of status-history entries, and four contract
 * objects. It only stores and returns references through plain accessors, and nothing is computed
 * or checked. Every object field is null until its setter runs.
 */
package com.honeywell.greenhouse.common.model.entity;

import com.honeywell.greenhouse.common.model.ContractInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared. Serializing succeeds only when every non-null referenced
 * object, including each element of the history list, is itself Serializable.
 */
public class OrderFullDetailEntity implements Serializable {

    private OrderEntity order;
    private CargoOwnerEntity cargo_owner;
    private DriverEntity driver;
    private int cargo_driver_link_count;
    private int cargo_owner_order_count;
    /**
     * Ratings are doubles that default to 0.0, so a party with no ratings reads the same as one
     * rated 0.
     */
    private double cargo_owner_avg_rating;
    private int driver_order_taken;
    private double driver_avg_rating;
    /**
     * Returned by reference, not copied, so a caller that adds to or clears the list changes this
     * object's history. The list is null until set.
     */
    private List<OrderStatusEntity> list_order_history;

    /**
     *  协议文件参数
     */
    private EContractEntity e_contract;
    /**
     * The three ContractInfo fields are independent and each may be null; nothing here ties any of
     * them to e_contract or to the order.
     */
    private ContractInfo s_contract;
    private ContractInfo d_contract;
    private ContractInfo r_contract;


    public OrderEntity getOrder() {
        return order;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public CargoOwnerEntity getCargo_owner() {
        return cargo_owner;
    }

    public void setCargo_owner(CargoOwnerEntity cargo_owner) {
        this.cargo_owner = cargo_owner;
    }

    public DriverEntity getDriver() {
        return driver;
    }

    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public int getCargo_driver_link_count() {
        return cargo_driver_link_count;
    }

    public void setCargo_driver_link_count(int cargo_driver_link_count) {
        this.cargo_driver_link_count = cargo_driver_link_count;
    }

    public int getCargo_owner_order_count() {
        return cargo_owner_order_count;
    }

    public void setCargo_owner_order_count(int cargo_owner_order_count) {
        this.cargo_owner_order_count = cargo_owner_order_count;
    }

    public double getCargo_owner_avg_rating() {
        return cargo_owner_avg_rating;
    }

    public void setCargo_owner_avg_rating(double cargo_owner_avg_rating) {
        this.cargo_owner_avg_rating = cargo_owner_avg_rating;
    }

    public int getDriver_order_taken() {
        return driver_order_taken;
    }

    public void setDriver_order_taken(int driver_order_taken) {
        this.driver_order_taken = driver_order_taken;
    }

    public double getDriver_avg_rating() {
        return driver_avg_rating;
    }

    public void setDriver_avg_rating(double driver_avg_rating) {
        this.driver_avg_rating = driver_avg_rating;
    }

    public List<OrderStatusEntity> getList_order_history() {
        return list_order_history;
    }

    public void setList_order_history(List<OrderStatusEntity> list_order_history) {
        this.list_order_history = list_order_history;
    }

    /**
     * Unlike the other accessors, this pair is named after the type rather than the field
     * e_contract. JavaBeans introspection therefore exposes the property as EContractEntity, not
     * e_contract.
     */
    public EContractEntity getEContractEntity() {
        return e_contract;
    }

    public void setEContractEntity(EContractEntity e_contract) {
        this.e_contract = e_contract;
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
