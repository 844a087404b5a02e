/*
 * Carries one message record, built either from all seven values through the public constructor or
 * from a Parcel. writeToParcel and the protected Parcel constructor move the fields in the same
 * fixed order. CREATOR hands that constructor to the platform, so a change on one side must be
 * mirrored on the other. No no-argument constructor exists, so code outside the class builds an
 * instance only by supplying every field. toString lists each field with its name.
 */
package com.honeywell.greenhouse.common.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgItemEntity implements Parcelable {

    private int message_id;
    /**
     * message_type is a plain int, so comparing it with this value is left to callers; nothing in
     * this class limits message_type to known constants.
     */
    public static final int MESSAGE_TYPE_CONTRACT = 5;
    private int message_type;
    private String message_title;
    private String message_body;
    /**
     * An int, not a boolean, copied through the parcel as a full int with no conversion.
     */
    private int read;
    private long send_date;
    private int message_history_id;

    /**
     * Stores each argument as given, with no checks, so a null title or body is kept as null.
     */
    public MsgItemEntity(int message_id, int message_type, String message_title, String message_body, int read, long send_date, int message_history_id) {
        this.message_id = message_id;
        this.message_type = message_type;
        this.message_title = message_title;
        this.message_body = message_body;
        this.read = read;
        this.send_date = send_date;
        this.message_history_id = message_history_id;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_body() {
        return message_body;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getSend_date() {
        return send_date;
    }

    public void setSend_date(long send_date) {
        this.send_date = send_date;
    }

    public int getMessage_history_id() {
        return message_history_id;
    }

    public void setMessage_history_id(int message_history_id) {
        this.message_history_id = message_history_id;
    }

    @Override
    public String toString() {
        // Title and body are wrapped in single quotes, so an empty string shows as '' and a null
        // shows as 'null'.
        return "MsgItemEntity{" +
                "message_id=" + message_id +
                ", message_type=" + message_type +
                ", message_title='" + message_title + '\'' +
                ", message_body='" + message_body + '\'' +
                ", read=" + read +
                ", send_date=" + send_date +
                ", message_history_id=" + message_history_id +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: message_id, message_type, title, body, read, send_date, message_history_id;
        // the Parcel constructor must read the same sequence, or every later field receives
        // another field's data.
        dest.writeInt(this.message_id);
        dest.writeInt(this.message_type);
        dest.writeString(this.message_title);
        dest.writeString(this.message_body);
        dest.writeInt(this.read);
        dest.writeLong(this.send_date);
        dest.writeInt(this.message_history_id);
    }

    /**
     * Mirrors writeToParcel field by field, because each read consumes the next value in sequence.
     */
    protected MsgItemEntity(Parcel in) {
        this.message_id = in.readInt();
        this.message_type = in.readInt();
        this.message_title = in.readString();
        this.message_body = in.readString();
        this.read = in.readInt();
        this.send_date = in.readLong();
        this.message_history_id = in.readInt();
    }

    /**
     * Android finds this static field by name to unparcel the type; createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Creator<MsgItemEntity> CREATOR = new Creator<MsgItemEntity>() {
        @Override
        public MsgItemEntity createFromParcel(Parcel source) {
            return new MsgItemEntity(source);
        }

        @Override
        public MsgItemEntity[] newArray(int size) {
            return new MsgItemEntity[size];
        }
    };
}
