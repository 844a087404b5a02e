/*
 * Bundles a truck's id, group photo url and uri, a defaulted flag, and nested vehicle, settlement
 * and driver objects into one Parcelable. writeToParcel writes the four scalar fields and then the
 * three nested objects. The Parcel constructor reads them back in that same order, passing each
 * nested class's loader so the right CREATOR can be found.
 */
package com.honeywell.greenhouse.common.model.shensi;

import android.os.Parcel;
import android.os.Parcelable;

import com.honeywell.greenhouse.common.model.DriverExtraInfo;

public class TruckInfo implements Parcelable {
    private int id;
    /**
     * Unlike the entity classes, these strings have no "" default, so they are null until set.
     */
    private String group_photo_url;
    private String group_photo_uri;
    private int defaulted;
    private VehicleEntity vehicle;
    private SettlementEntity settlement;
    private DriverExtraInfo driver;


    public int getId() {
        return id;
    }
    public void setId(int value) {
        this.id = value;
    }

    public String getGroup_photo_url() {
        return group_photo_url;
    }
    public void setGroup_photo_url(String value) {
        this.group_photo_url = value;
    }

    public String getGroup_photo_uri() {
        return group_photo_uri;
    }
    public void setGroup_photo_uri(String value) {
        this.group_photo_uri = value;
    }

    public int getDefaulted() {
        return defaulted;
    }

    public void setDefaulted(int value) {
        this.defaulted = value;
    }

    public VehicleEntity getVehicle() {
        return vehicle;
    }
    public void setVehicle(VehicleEntity value) {
        this.vehicle = value;
    }

    public SettlementEntity getSettlement() {
        return settlement;
    }
    public void setSettlement(SettlementEntity value) {
        this.settlement = value;
    }

    public DriverExtraInfo getDriver() {
        return driver;
    }
    public void setDriver(DriverExtraInfo value) { this.driver = value; }

    public static final Creator<TruckInfo> CREATOR = new Creator<TruckInfo>() {
        @Override public final TruckInfo createFromParcel(Parcel in) {
            return new TruckInfo(in);
        }

        @Override public final TruckInfo[] newArray(int size) {
            return new TruckInfo[size];
        }
    };
    /**
     * Must mirror writeToParcel exactly: an int, two strings, an int, then vehicle, settlement and
     * driver.
     */
    protected TruckInfo(Parcel in) {
        id = in.readInt();
        group_photo_url = in.readString();
        group_photo_uri = in.readString();
        defaulted = in.readInt();
        // readParcelable returns null when writeParcelable was given null, so nested objects may
        // be null after unparcelling.
        vehicle = in.readParcelable(VehicleEntity.class.getClassLoader());
        settlement = in.readParcelable(SettlementEntity.class.getClassLoader());
        driver = in.readParcelable(DriverExtraInfo.class.getClassLoader());
    }
    public TruckInfo() {}

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(group_photo_url);
        dest.writeString(group_photo_uri);
        dest.writeInt(defaulted);
        // The flags are passed on so the nested objects see the same write context.
        dest.writeParcelable(vehicle, flags);
        dest.writeParcelable(settlement, flags);
        dest.writeParcelable(driver, flags);
    }

}
