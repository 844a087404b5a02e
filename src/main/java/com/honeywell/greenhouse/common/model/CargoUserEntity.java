/*
 * Holds one cargo owner's profile as plain mutable fields on top of UserEntity, read and written
 * through getters and setters that do no validation. String fields start as empty strings rather
 * than null, so a new object returns "" until a setter or deserializer fills them. Two checks
 * derive state from the status codes: isVerified compares owner_status with VERIFIED, and
 * isCAVerified compares ca_verify_status with CA_VERIFIED. The constant groups below define the
 * values those two fields are expected to hold, and nothing in the class enforces them.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.model.entity.UserEntity;

public class CargoUserEntity extends UserEntity {
    /**
     * Starts at 0 until set, so a zero id can mean the field was never filled.
     */
    private int user_id;
    private String name = "";
    private String person_id = "";
    private String avatar_url = "";
    private String company_name = "";
    /**
     * Expected to hold one of UNVERIFIED, VERIFYING, VERIFIED or VERIFY_FAILED; only the value 2
     * makes isVerified return true.
     */
    private int owner_status;
    private String company_address_1 = "";
    private String company_address_2 = "";
    private String company_address_3 = "";
    private String company_address_4 = "";
    private String company_nation_code = "";
    private String company_telephone = "";
    private int owner_type;
    /**
     * The date fields are plain longs copied through unchanged, with no unit conversion or range
     * check in this class.
     */
    private long register_date;
    private int verify_operator_id;
    private String verify_operator_comment = "";
    private long last_update_date;
    private int notification_switch;
    private int device_type;
    private long verify_date;
    private String recommender = "";
    private String referral_code = "";


    private long trial_expired_date;
    /**
     * Expected to hold one of the RANK_* constants; the int default 0 equals RANK_DEFAULT, so a
     * new object reads as default rank.
     */
    private int vip_rank; //默认为0

    private int user_provider;

    /**
     * Uses the CA_* codes, which are numbered differently from owner_status: 1 means verified here
     * but VERIFYING for owner_status, so the two groups must not be mixed.
     */
    private int ca_verify_status;

    private long ca_verify_date;

    // 个人未认证：0；审核中：1；已认证：2；验证失败：9
    public static final int UNVERIFIED = 0;
    public static final int VERIFYING = 1;
    public static final int VERIFIED = 2;
    /**
     * The failure code is 9, not 3, so code that treats these status values as the contiguous
     * range 0 to 3 would misread a failed status.
     */
    public static final int VERIFY_FAILED = 9;


    public static final int RANK_DEFAULT = 0;// 默认
    public static final int RANK_TRAIL = 1;//试用
    public static final int RANK_VIP = 2;//vip

    /**
     * CA_VERIFY_FAILED is 2, the same number as VERIFIED in the owner_status group, so comparisons
     * must use the constant that matches the field.
     */
    public static final int CA_UNVERIFIED = 0;
    public static final int CA_VERIFIED = 1;
    public static final int CA_VERIFY_FAILED = 2;

    /**
     * An ordinary instance field, although it is declared after the constants.
     */
    private long submit_date;

    public String getName() {
        return name;
    }

    /**
     * Setters store the argument as given, so passing null replaces the "" default with null.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_nation_code() {
        return company_nation_code;
    }

    public void setCompany_nation_code(String company_nation_code) {
        this.company_nation_code = company_nation_code;
    }

    public String getCompany_telephone() {
        return company_telephone;
    }

    public void setCompany_telephone(String company_telephone) {
        this.company_telephone = company_telephone;
    }

    public int getOwner_status() {
        return owner_status;
    }

    public void setOwner_status(int owner_status) {
        this.owner_status = owner_status;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public long getRegister_date() {
        return register_date;
    }

    public void setRegister_date(long register_date) {
        this.register_date = register_date;
    }

    public int getVerify_operator_id() {
        return verify_operator_id;
    }

    public void setVerify_operator_id(int verify_operator_id) {
        this.verify_operator_id = verify_operator_id;
    }

    public String getVerify_operator_comment() {
        return verify_operator_comment;
    }

    public void setVerify_operator_comment(String verify_operator_comment) {
        this.verify_operator_comment = verify_operator_comment;
    }

    public long getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(long last_update_date) {
        this.last_update_date = last_update_date;
    }

    public int getNotification_switch() {
        return notification_switch;
    }

    public void setNotification_switch(int notification_switch) {
        this.notification_switch = notification_switch;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getCompany_address_1() {
        return company_address_1;
    }

    public void setCompany_address_1(String company_address_1) {
        this.company_address_1 = company_address_1;
    }

    public String getCompany_address_2() {
        return company_address_2;
    }

    public void setCompany_address_2(String company_address_2) {
        this.company_address_2 = company_address_2;
    }

    public String getCompany_address_3() {
        return company_address_3;
    }

    public void setCompany_address_3(String company_address_3) {
        this.company_address_3 = company_address_3;
    }

    public String getCompany_address_4() {
        return company_address_4;
    }

    public void setCompany_address_4(String company_address_4) {
        this.company_address_4 = company_address_4;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Example: owner_status 1 (VERIFYING) or 9 (VERIFY_FAILED) returns false; only 2 returns true.
     */
    public boolean isVerified() {
        return owner_status == VERIFIED;
    }

    /**
     * Example: ca_verify_status 1 returns true, while 0 and 2 return false.
     */
    public boolean isCAVerified(){
        return ca_verify_status == CA_VERIFIED;
    }

    public long getVerify_date() {
        return verify_date;
    }

    public void setVerify_date(long verify_date) {
        this.verify_date = verify_date;
    }

    public String getRecommender() {
        return recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public long getSubmit_date() {
        return submit_date;
    }

    public void setSubmit_date(long submit_date) {
        this.submit_date = submit_date;
    }

    public long getTrial_expired_date() {
        return trial_expired_date;
    }

    public void setTrial_expired_date(long trial_expired_date) {
        this.trial_expired_date = trial_expired_date;
    }

    public int getVip_rank() {
        return vip_rank;
    }

    public void setVip_rank(int vip_rank) {
        this.vip_rank = vip_rank;
    }

    public int getUser_provider() {
        return user_provider;
    }

    public void setUser_provider(int user_provider) {
        this.user_provider = user_provider;
    }

    public int getCa_verify_status() {
        return ca_verify_status;
    }

    public void setCa_verify_status(int ca_verify_status) {
        this.ca_verify_status = ca_verify_status;
    }

    public long getCa_verify_date() {
        return ca_verify_date;
    }

    public void setCa_verify_date(long ca_verify_date) {
        this.ca_verify_date = ca_verify_date;
    }
}
