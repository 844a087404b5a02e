/*
 * Carries one driver's profile as mutable fields and is Serializable, so standard Java
 * serialization writes every field, including the ratings array. Every string field starts as an
 * empty string rather than null, so a freshly built object returns "" from those getters until a
 * setter runs. Several accessor names do not match their fields. The truck fields and
 * register_date are reached only through Driver_-prefixed methods. ratings has two getter and
 * setter pairs, getDriver_ratings/setDriver_ratings and getRatings/setRatings, that read and write
 * the same array.
 */
package com.honeywell.greenhouse.common.model.entity;

import java.io.Serializable;

public class DriverEntity implements Serializable {

    private int id;

    // 手机国号
    private String nation_code = "";

    private String mob_no = "";

    private String name = "";

    private String truck_id = "";

    private int truck_type;

    private double truck_loading_ability;

    private double truck_length;

    private String avatar_url = "";

    /**
     * Has no initializer, so unlike the strings it is null until set; the setters store the
     * caller's array and the getters return it directly, so a caller's later changes to its
     * elements show up here.
     */
    private int[] ratings;

    private long register_date;

    /**
     * Each side of the person ID has a separate url field and uri field; their setters are
     * independent, so setting one never updates the other.
     */
    private String driver_license_uri = "";
    private String person_id_url_back = "";
    private String person_id_uri_back = "";
    private String person_id_url_front = "";
    private String person_id_uri_front = "";

    public String getPerson_id_url_back() {
        return person_id_url_back;
    }

    public void setPerson_id_url_back(String person_id_url_back) {
        this.person_id_url_back = person_id_url_back;
    }

    public String getPerson_id_url_front() {
        return person_id_url_front;
    }

    public void setPerson_id_url_front(String person_id_url_front) {
        this.person_id_url_front = person_id_url_front;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNation_code() {
        return nation_code;
    }

    public void setNation_code(String nation_code) {
        this.nation_code = nation_code;
    }

    public String getMob_no() {
        return mob_no;
    }

    public void setMob_no(String mob_no) {
        this.mob_no = mob_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * Reads the same field as getRatings, so a value set through either setter is returned by both
     * getters.
     */
    public int[] getDriver_ratings() {
        return ratings;
    }

    public void setDriver_ratings(int[] driver_ratings) {
        this.ratings = driver_ratings;
    }

    /**
     * There is no getTruck_type, so this prefixed name is the only getter for truck_type.
     */
    public int getDriver_truck_type() {
        return truck_type;
    }

    public void setDriver_truck_type(int driver_truck_type) {
        this.truck_type = driver_truck_type;
    }

    public double getDriver_truck_length() {
        return truck_length;
    }

    public void setDriver_truck_length(double driver_truck_length) {
        this.truck_length = driver_truck_length;
    }

    public double getDriver_truck_loading_ability() {
        return truck_loading_ability;
    }

    public void setDriver_truck_loading_ability(double driver_truck_loading_ability) {
        this.truck_loading_ability = driver_truck_loading_ability;
    }

    /**
     * Returns register_date unchanged; it is 0 until set.
     */
    public long getDriver_register_date() {
        return register_date;
    }

    public void setDriver_register_date(long driver_register_date) {
        this.register_date = driver_register_date;
    }

    public String getDriver_license_uri() {
        return driver_license_uri;
    }

    public void setDriver_license_uri(String driver_license_uri) {
        this.driver_license_uri = driver_license_uri;
    }

    /**
     * Alias of getDriver_ratings over the one ratings field.
     */
    public int[] getRatings() {
        return ratings;
    }

    public void setRatings(int[] ratings) {
        this.ratings = ratings;
    }

    public String getPerson_id_uri_back() {
        return person_id_uri_back;
    }

    public void setPerson_id_uri_back(String person_id_uri_back) {
        this.person_id_uri_back = person_id_uri_back;
    }

    public String getPerson_id_uri_front() {
        return person_id_uri_front;
    }

    public void setPerson_id_uri_front(String person_id_uri_front) {
        this.person_id_uri_front = person_id_uri_front;
    }
}
