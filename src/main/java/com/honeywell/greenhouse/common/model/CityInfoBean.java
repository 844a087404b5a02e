/*
 * Holds a place's province, city, district, administrative code and coordinates, with getters and
 * setters. String fields start out empty rather than null.
 */
package com.honeywell.greenhouse.common.model;

import android.os.Parcel;

/**
 * 城市信息（省、市、区、经纬度、行政区划代码）
 */
public class CityInfoBean {
    protected String province = "";
    protected String city = "";
    protected String district = "";
    protected String adCode = "";
    protected double latitude;
    protected double longitude;

    public CityInfoBean() {
    }

    /**
     * Leaves the district empty and the coordinates at 0.
     */
    public CityInfoBean(String province, String city, String adCode) {
        this.province = province;
        this.city = city;
        this.adCode = adCode;
    }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    // 与子类 CREATOR 的读取顺序一致
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is province, city, adCode, district, then latitude and longitude. adCode
        // comes before district, so any reader must follow this exact order.
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(adCode);
        dest.writeString(district);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
