/*
 * Serializable, read-only profile of a cargo owner: id, name, phone number split into calling code
 * and mobile number, avatar URL, and company name with its address split into province, city,
 * district and street. Every String field starts as an empty string, not null.
 */
package com.honeywell.greenhouse.common.model.entity;

import java.io.Serializable;

/**
 * 货主
 */
public class CargoOwnerEntity implements Serializable {
    private int id;
    private String name = "";
    /**
     * Calling code kept apart from mob_no; both are needed for a full number.
     */
    private String nation_code = "";
    private String mob_no = "";
    private String avatar_url = "";
    private String company_name = "";
    private String company_province = "";
    private String company_city = "";
    private String company_district = "";
    private String company_address = "";

    public int getId() { return id; }
    public String getName() { return name; }
    public String getNation_code() { return nation_code; }
    public String getMob_no() { return mob_no; }
    public String getAvatar_url() { return avatar_url; }
    public String getCompany_name() { return company_name; }
    public String getCompany_province() { return company_province; }
    public String getCompany_city() { return company_city; }
    public String getCompany_district() { return company_district; }
    public String getCompany_address() { return company_address; }
}
