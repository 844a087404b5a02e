/*
 * Read-only result of uploading personal verification data, exposing only a bank name.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 个人认证信息上传结果
 */
public class UploadPersonalInfoResult {
    private String bank_name;

    public String getBank_name() { return bank_name; }
}
