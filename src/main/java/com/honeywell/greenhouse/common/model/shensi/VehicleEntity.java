/*
 * Adds a long id and three uri strings to the inherited vehicle fields and makes the whole set
 * Parcelable and Serializable. writeToParcel writes the subclass fields first and then every
 * inherited field in declaration order. The Parcel constructor reads them back in the same
 * sequence, assigning the protected base fields directly rather than through setters.
 */
package com.honeywell.greenhouse.common.model.shensi;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VehicleEntity extends BasicVehicleEntity implements Parcelable, Serializable {
    private long id;
    /**
     * These default to "", matching the inherited string fields. They are stored separately from
     * the inherited *_url fields, and no code here copies one to the other.
     */
    private String compulsory_insurance_uri = "";
    private String truck_license_uri = "";
    private String registration_uri = "";

    public static final Creator<VehicleEntity> CREATOR = new Creator<VehicleEntity>() {
        @Override public final VehicleEntity createFromParcel(Parcel in) {
            return new VehicleEntity(in);
        }

        @Override public final VehicleEntity[] newArray(int size) {
            return new VehicleEntity[size];
        }
    };

    public VehicleEntity() {}

    /**
     * Base field initializers run first and set the defaults, which the reads below then
     * overwrite. Each read type must match its write, e.g. readDouble for truck_length and
     * readLong for compulsory_insurance_expired_at.
     */
    protected VehicleEntity(Parcel in) {
        id = in.readLong();
        compulsory_insurance_uri = in.readString();
        truck_license_uri = in.readString();
        registration_uri = in.readString();
        // Inherited fields begin here, in the order they are declared in BasicVehicleEntity.
        truck_id = in.readString();
        truck_type = in.readInt();
        truck_length = in.readDouble();
        truck_loading_ability = in.readDouble();
        truck_id_type = in.readInt();
        truck_category = in.readInt();
        registration_code = in.readString();
        registration_url = in.readString();
        truck_brand = in.readString();
        truck_year = in.readInt();
        compulsory_insurance_url = in.readString();
        compulsory_insurance_expired_at = in.readLong();
        truck_license_url = in.readString();
        trailer_num = in.readString();
        biz_name = in.readString();
        locked = in.readInt();
        lock_reason = in.readString();
    }

    public long getId() {
        return this.id;
    }
    public void setId(long value) {
        this.id = value;
    }

    public String getCompulsory_insurance_uri() {
        return compulsory_insurance_uri;
    }
    public void setCompulsory_insurance_uri(String value) {
        this.compulsory_insurance_uri = value;
    }

    public String getTruck_license_uri() {
        return truck_license_uri;
    }
    public void setTruck_license_uri(String value) {
        this.truck_license_uri = value;
    }

    public String getRegistration_uri() {
        return registration_uri;
    }
    public void setRegistration_uri(String value) {
        this.registration_uri = value;
    }

    @Override public int describeContents() {return 0;}

    /**
     * Writes id, the three uris, then truck_id through lock_reason. A new field in either class
     * needs a matching write here and a read in the Parcel constructor at the same position.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(compulsory_insurance_uri);
        dest.writeString(truck_license_uri);
        dest.writeString(registration_uri);
        dest.writeString(truck_id);
        dest.writeInt(truck_type);
        dest.writeDouble(truck_length);
        dest.writeDouble(truck_loading_ability);
        dest.writeInt(truck_id_type);
        dest.writeInt(truck_category);
        dest.writeString(registration_code);
        dest.writeString(registration_url);
        dest.writeString(truck_brand);
        dest.writeInt(truck_year);
        dest.writeString(compulsory_insurance_url);
        dest.writeLong(compulsory_insurance_expired_at);
        dest.writeString(truck_license_url);
        dest.writeString(trailer_num);
        dest.writeString(biz_name);
        dest.writeInt(locked);
        dest.writeString(lock_reason);

    }
}
