/*
 * A photo entry for a multi-type list adapter that can also be passed between Android components
 * as a Parcelable. Each entry holds a URL, a width and height that default to 800, an item type
 * marking either a real photo or an add-photo cell, and a flag for whether it may be deleted.
 */
package com.honeywell.greenhouse.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoInfo implements Parcelable, MultiItemEntity {

    public String url;

    public int w = 800;

    public int h = 800;

    /**
     * getItemType returns one of these so the adapter can tell the two kinds of cell apart; new
     * instances are NORMAL_ITEM.
     */
    public final static int NORMAL_ITEM = 0;
    public final static int ADD_ITEM = 1;
    private int itemType = NORMAL_ITEM;

    private boolean deleteable = true;

    public PhotoInfo() {
    }

    protected PhotoInfo(Parcel in) {
        url = in.readString();
        w = in.readInt();
        h = in.readInt();
        // Reads must follow the exact order used by writeToParcel; itemType is not in the parcel,
        // so a rebuilt copy starts as NORMAL_ITEM.
        deleteable = in.readInt() == 1 ? true : false;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeInt(w);
        parcel.writeInt(h);
        // The boolean crosses the parcel as 1 or 0, matching the read in the Parcel constructor.
        parcel.writeInt(this.deleteable ? 1 : 0);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isDeleteable() {
        return deleteable;
    }

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }

}
