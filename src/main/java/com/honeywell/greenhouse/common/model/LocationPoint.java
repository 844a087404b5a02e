/*
 * Holds one track location point: coordinates, motion data, an address broken into parts, a
 * timestamp and an uploaded flag. It can be passed as a Parcelable. `CREATOR` rebuilds the object
 * by passing values read from the parcel straight into the full constructor, so that constructor's
 * parameter order, the read order and the write order in `writeToParcel` must all match.
 */
package com.honeywell.greenhouse.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轨迹定位点，存于本地数据库（greenDAO LocationPointDao），uploaded 表示已上传
 */
public class LocationPoint implements Parcelable {
    /**
     * A boxed Long, so it can be null before the point is saved.
     */
    private Long id;
    private double lat;
    private double lon;
    private double altitude;
    private float speed;
    private float bearing;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String adcode;
    private long time;
    private String timeStr;
    /**
     * Marks whether this point has been uploaded to the server.
     */
    private boolean uploaded;

    public LocationPoint() {
    }

    /**
     * Parameter order follows the parcel layout that CREATOR relies on.
     */
    public LocationPoint(Long id, double lat, double lon, double altitude, float speed, float bearing,
                         String address, String country, String province, String city, String district,
                         String street, String adcode, long time, String timeStr, boolean uploaded) {
        this.id = id;
        this.lat = lat;
        this.lon = lon;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.address = address;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.adcode = adcode;
        this.time = time;
        this.timeStr = timeStr;
        this.uploaded = uploaded;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getBearing() { return bearing; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getAdcode() { return adcode; }
    public void setAdcode(String adcode) { this.adcode = adcode; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getTimeStr() { return timeStr; }
    public void setTimeStr(String timeStr) { this.timeStr = timeStr; }
    public boolean getUploaded() { return uploaded; }
    public void setUploaded(boolean uploaded) { this.uploaded = uploaded; }

    public static final Creator<LocationPoint> CREATOR = new Creator<LocationPoint>() {
        @Override public LocationPoint createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in the order
            // writeToParcel wrote them. The first read is the possibly null id, read back with
            // readValue.
            return new LocationPoint((Long) in.readValue(Long.class.getClassLoader()), in.readDouble(), in.readDouble(),
                    in.readDouble(), in.readFloat(), in.readFloat(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readString(),
                    in.readByte() != 0);
        }

        @Override public LocationPoint[] newArray(int size) {
            return new LocationPoint[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The id is written with writeValue so that a null id survives the round trip.
        dest.writeValue(id);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(altitude);
        dest.writeFloat(speed);
        dest.writeFloat(bearing);
        dest.writeString(address);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(adcode);
        dest.writeLong(time);
        dest.writeString(timeStr);
        // A Parcel has no boolean write here, so the flag is stored as a byte, 1 or 0, and read
        // back as nonzero.
        dest.writeByte((byte) (uploaded ? 1 : 0));
    }
}
