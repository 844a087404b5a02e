/*
 * Describes one grid entry, either a real image with name, path, date and size, or a camera tile
 * marked by itemType. It is Parcelable so lists of it can be passed in a Bundle, for example to
 * the detail fragment.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 图片信息实体类
 */
public class ImageInfo implements Parcelable, MultiItemEntity {

    private String displayName;//文件显示名称
    String path;//完整路径

    private long dateAdded;//添加时间
    private long size;//文件大小

    /**
     * 0 is a normal image; showImages uses 1 for the camera tile, and BaseQuickAdapter reads this
     * through getItemType to choose the layout.
     */
    int itemType = 0;//类型，用于判断图片的类型：拍照按钮、图片按钮

    boolean selected;//是否被选中

    public ImageInfo() {
    }

    public ImageInfo(String displayName, String path, long dateAdded, long size) {
        this.displayName = displayName;
        this.path = path;
        this.dateAdded = dateAdded;
        this.size = size;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them; changing one
        // order without the other mixes up values.
        dest.writeString(this.displayName);
        dest.writeString(this.path);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.size);
        dest.writeInt(this.itemType);
        // The boolean is stored as one byte, 1 or 0, and read back as not zero.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ImageInfo(Parcel in) {
        this.displayName = in.readString();
        this.path = in.readString();
        this.dateAdded = in.readLong();
        this.size = in.readLong();
        this.itemType = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
