/*
 * Plain serializable holder for a draft of a driver's personal verification. It keeps text fields
 * such as name, id, recommend code, corporation name and bank details, plus file paths for the
 * avatar and document photos, each behind a getter and setter. Being Serializable lets the draft
 * be saved and restored as a whole; every field starts as null.
 */
package com.honeywell.greenhouse.driver.mine.model;

import java.io.Serializable;

/**
 * 个人认证草稿, 序列化后存于偏好
 */
public class DriverVerifyPersonalCache implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or renaming a field changes the
     * computed one, and drafts saved before the change fail to deserialize.
     */
    private String name;
    private String id;
    private String recommendCode;
    private String avatar;
    /**
     * Only paths are stored here, as strings, not the images themselves.
     */
    private String driverIdPhotoPath;
    private String driverLicencePath;
    private String driverIdBackPath;
    private String driverCorpName;
    private String personalBankCardNo;
    private String personalBankName;

    /**
     * No setter validates its input; any value, null included, is stored as given.
     */
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRecommendCode() { return recommendCode; }
    public void setRecommendCode(String recommendCode) { this.recommendCode = recommendCode; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getDriverIdPhotoPath() { return driverIdPhotoPath; }
    public void setDriverIdPhotoPath(String driverIdPhotoPath) { this.driverIdPhotoPath = driverIdPhotoPath; }
    public String getDriverLicencePath() { return driverLicencePath; }
    public void setDriverLicencePath(String driverLicencePath) { this.driverLicencePath = driverLicencePath; }
    public String getDriverIdBackPath() { return driverIdBackPath; }
    public void setDriverIdBackPath(String driverIdBackPath) { this.driverIdBackPath = driverIdBackPath; }
    public String getDriverCorpName() { return driverCorpName; }
    public void setDriverCorpName(String driverCorpName) { this.driverCorpName = driverCorpName; }
    public String getPersonalBankCardNo() { return personalBankCardNo; }
    public void setPersonalBankCardNo(String personalBankCardNo) { this.personalBankCardNo = personalBankCardNo; }
    public String getPersonalBankName() { return personalBankName; }
    public void setPersonalBankName(String personalBankName) { this.personalBankName = personalBankName; }
}
