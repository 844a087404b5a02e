/*
 * Carries one coupon record as plain fields, each with a getter and setter, and lets it cross
 * Android's Parcel mechanism. writeToParcel writes the fields in a fixed sequence, and the
 * protected Parcel constructor reads them back in that same sequence, so the two must always
 * change together. CREATOR is the hook the platform uses to rebuild single instances and arrays.
 * The two boolean flags travel as one byte each and are restored by comparing that byte with zero.
 */
package com.honeywell.greenhouse.common.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponEntity implements Parcelable {

    private int user_coupon_id;
    private String title;
    private int type;
    private String coupon_no;
    private long valid_from;
    private long valid_to;
    private String description;
    private int credit_cost;
    private int id;
    /**
     * Starts false for objects made with the no-argument constructor; only setSelected or
     * unparcelling changes it.
     */
    private boolean isSelected = false;
    private boolean isExchangedEver = false;
    /**
     * An int rather than a boolean, so it is parcelled as a full int, between type and coupon_no.
     */
    private int obsolete;


    /**
     * Leaves numbers at zero, strings null and both flags false until the setters fill them.
     */
    public CouponEntity() {
    }

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public long getValid_from() {
        return valid_from;
    }

    public void setValid_from(long valid_from) {
        this.valid_from = valid_from;
    }

    public long getValid_to() {
        return valid_to;
    }

    public void setValid_to(long valid_to) {
        this.valid_to = valid_to;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCredit_cost() {
        return credit_cost;
    }

    public void setCredit_cost(int credit_cost) {
        this.credit_cost = credit_cost;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isExchangedEver() {
        return isExchangedEver;
    }

    public void setExchangedEver(boolean exchangedEver) {
        isExchangedEver = exchangedEver;
    }

    public int getObsolete() {
        return obsolete;
    }

    public void setObsolete(int obsolete) {
        this.obsolete = obsolete;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the parcel layout: id, user_coupon_id, title, type, obsolete,
        // coupon_no, the two longs, description, credit_cost, then the two flag bytes; adding,
        // removing or reordering a write without the same change in the Parcel constructor shifts
        // every later read onto the wrong field.
        parcel.writeInt(this.id);
        parcel.writeInt(this.user_coupon_id);
        parcel.writeString(this.title);
        parcel.writeInt(this.type);
        parcel.writeInt(this.obsolete);
        parcel.writeString(this.coupon_no);
        parcel.writeLong(this.valid_from);
        parcel.writeLong(this.valid_to);
        parcel.writeString(this.description);
        parcel.writeInt(this.credit_cost);
        // Each boolean becomes one byte, so true writes 1 and false writes 0.
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
        parcel.writeByte((byte) (this.isExchangedEver ? 1 : 0));
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and is reached through
     * CREATOR.createFromParcel.
     */
    protected CouponEntity(Parcel p) {
        this.id = p.readInt();
        this.user_coupon_id = p.readInt();
        this.title = p.readString();
        this.type = p.readInt();
        this.obsolete = p.readInt();
        this.coupon_no = p.readString();
        this.valid_from = p.readLong();
        this.valid_to = p.readLong();
        this.description = p.readString();
        this.credit_cost = p.readInt();
        // Any nonzero byte reads as true, so a written 1 comes back true and a written 0 comes
        // back false.
        this.isSelected = p.readByte() != (byte) 0;
        this.isExchangedEver = p.readByte() != (byte) 0;
    }

    /**
     * Android finds this static field by name to unparcel the type; createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the requested size whose elements
     * are all null.
     */
    public static final Creator<CouponEntity> CREATOR = new Creator<CouponEntity>() {
        public CouponEntity createFromParcel(Parcel p) {
            return new CouponEntity(p);
        }

        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };
}
