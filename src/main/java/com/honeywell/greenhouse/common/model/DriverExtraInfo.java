/*
 * Holds the driver's bank card number and bank name for receiving payments, and can be passed
 * between components as a Parcelable.
 */
package com.honeywell.greenhouse.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 司机收款银行卡信息
 */
public class DriverExtraInfo implements Parcelable {
    private String bank_card_number;
    private String bank_name;

    public String getBank_card_number() { return bank_card_number; }
    public String getBank_name() { return bank_name; }

    /**
     * Reads fields in the same order writeToParcel writes them, so any new field must be added at
     * the same position in both.
     */
    public static final Creator<DriverExtraInfo> CREATOR = new Creator<DriverExtraInfo>() {
        @Override public DriverExtraInfo createFromParcel(Parcel in) {
            DriverExtraInfo info = new DriverExtraInfo();
            info.bank_card_number = in.readString();
            info.bank_name = in.readString();
            return info;
        }

        @Override public DriverExtraInfo[] newArray(int size) {
            return new DriverExtraInfo[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bank_card_number);
        dest.writeString(bank_name);
    }
}
