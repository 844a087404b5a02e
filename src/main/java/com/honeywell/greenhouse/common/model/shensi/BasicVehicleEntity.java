/*
 * Holds the common vehicle attributes as protected fields with plain accessors, so a subclass such
 * as VehicleEntity can read and assign them directly. VehicleEntity's Parcel constructor and
 * writeToParcel handle these fields in declaration order. String fields start as empty strings, so
 * getters return "" rather than null unless a setter is given null. Numeric fields start at zero.
 * No setter validates or converts its value.
 */
package com.honeywell.greenhouse.common.model.shensi;

public class BasicVehicleEntity {
    /**
     * These fields are protected rather than private, so subclasses bypass the setters. Any field
     * added here must also be added to VehicleEntity's parcel read and write at the same position,
     * or parcelled copies will lose it.
     */
    protected String truck_id = "";
    protected int truck_type;
    /**
     * Length and loading ability are doubles, so parcel code must use readDouble and writeDouble
     * for them, not the int methods used for the neighbouring fields.
     */
    protected double truck_length;
    protected double truck_loading_ability;
    protected int truck_id_type;
    protected int truck_category;
    protected String registration_code = "";
    protected String registration_url = "";
    protected String truck_brand = "";
    protected int truck_year;
    protected String compulsory_insurance_url = "";
    /**
     * This is a long, unlike the int year above, and the parcel code pairs it with readLong and
     * writeLong.
     */
    protected long compulsory_insurance_expired_at;
    protected String truck_license_url = "";
    protected String trailer_num = "";
    protected String biz_name = "";
    /**
     * Kept as an int with a separate reason string; the two are set independently, and nothing
     * here clears lock_reason when locked changes.
     */
    protected int locked;
    protected String lock_reason = "";


    public String getTruck_id() { return this.truck_id; }
    public void setTruck_id(String value) { this.truck_id = value; }

    public int getTruck_type() { return this.truck_type; }
    public void setTruck_type(int value) { this.truck_type = value; }

    public double getTruck_length() { return this.truck_length; }
    public void setTruck_length(double value) { this.truck_length = value; }

    public double getTruck_loading_ability() { return this.truck_loading_ability; }
    public void setTruck_loading_ability(double value) { this.truck_loading_ability = value; }

    public int getTruck_id_type() { return this.truck_id_type; }
    public void setTruck_id_type(int value) { this.truck_id_type = value; }

    public int getTruck_category() { return this.truck_category; }
    public void setTruck_category(int value) { this.truck_category = value; }

    public String getRegistration_code() { return this.registration_code; }
    public void setRegistration_code(String value) { this.registration_code = value; }

    public String getRegistration_url() { return this.registration_url; }
    public void setRegistration_url(String value) { this.registration_url = value; }

    public String getTruck_brand() { return this.truck_brand; }
    public void setTruck_brand(String value) { this.truck_brand = value; }

    public int getTruck_year() { return this.truck_year; }
    public void setTruck_year(int value) { this.truck_year = value; }

    public String getCompulsory_insurance_url() { return this.compulsory_insurance_url; }
    public void setCompulsory_insurance_url(String value) { this.compulsory_insurance_url = value; }

    public long getCompulsory_insurance_expired_at() { return this.compulsory_insurance_expired_at; }
    public void setCompulsory_insurance_expired_at(long value) { this.compulsory_insurance_expired_at = value; }

    public String getTruck_license_url() { return this.truck_license_url; }
    public void setTruck_license_url(String value) { this.truck_license_url = value; }

    public String getTrailer_num() { return this.trailer_num; }
    public void setTrailer_num(String value) { this.trailer_num = value; }

    public String getBiz_name() { return this.biz_name; }
    public void setBiz_name(String value) { this.biz_name = value; }

    public int getLocked() { return this.locked; }
    public void setLocked(int value) { this.locked = value; }

    public String getLock_reason() { return this.lock_reason; }
    public void setLock_reason(String value) { this.lock_reason = value; }

}
