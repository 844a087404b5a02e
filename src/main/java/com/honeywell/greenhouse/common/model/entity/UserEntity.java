/*
 * Token response from login or registration, adding access and refresh tokens and the phone number
 * to what BasePointResult carries.
 */
package com.honeywell.greenhouse.common.model.entity;

import com.honeywell.greenhouse.common.model.BasePointResult;

/**
 * 登录、注册等接口返回的用户令牌信息
 */
public class UserEntity extends BasePointResult {
    /**
     * The tokens have no initializer and start as null, unlike the phone fields, which start
     * empty.
     */
    private String access_token;
    private String refresh_token;
    private String nation_code = "";
    private String mob_no = "";

    public String getAccess_token() { return access_token; }
    public String getRefresh_token() { return refresh_token; }
    public String getNation_code() { return nation_code; }
    public String getMob_no() { return mob_no; }
}
