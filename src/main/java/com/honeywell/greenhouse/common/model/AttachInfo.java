/*
 * Describes an attachment on a waybill, either an exception photo or a receipt. Its item type lets
 * a multi-type list render items uploaded by others, items uploaded by the current user, and
 * deleted items differently.
 */
package com.honeywell.greenhouse.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.honeywell.greenhouse.common.constant.BaseConfig;

/**
 * 运单附件（异常照片 / 回单）
 */
public class AttachInfo implements MultiItemEntity {
    private int attachment_id;
    private int user_id;
    private String name = "";
    private String avatar_url = "";
    /**
     * 1 is the cargo owner and 2 is the driver.
     */
    private int app_type; // 1 货主，2 司机
    private long create_date;
    private String description = "";
    private String location = "";
    private String url = "";
    private int deleted; // 1 已删除
    private long delete_date;

    public int getAttachment_id() { return attachment_id; }
    public int getUser_id() { return user_id; }
    public String getName() { return name; }
    public String getAvatar_url() { return avatar_url; }
    public int getApp_type() { return app_type; }
    public long getCreate_date() { return create_date; }
    public String getDescription() { return description; }
    public String getLocation() { return location; }
    public String getUrl() { return url; }
    public void setDeleted(int deleted) { this.deleted = deleted; }
    public long getDelete_date() { return delete_date; }
    public void setDelete_date(long delete_date) { this.delete_date = delete_date; }

    /**
     * 1 他人上传，2 本人上传，3 已删除
     */
    @Override
    public int getItemType() {
        // Deletion takes precedence over ownership. For example, a deleted item uploaded by the
        // current user still returns 3.
        if (deleted == 1) return 3;
        // Compares against the global BaseConfig.USER_ID, so this result is only correct once the
        // logged-in user id has been set.
        return user_id == BaseConfig.USER_ID ? 2 : 1;
    }
}
