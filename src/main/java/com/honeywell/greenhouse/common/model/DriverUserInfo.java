/*
 * Holds a driver's profile, identity-card data and truck details as mutable fields on top of
 * BasePointResult, read and written through plain getters and setters with no validation. Strings
 * default to "" and numbers to 0, while driver_vehicle is an object reference that stays null
 * until set. isVerified is the only derived value: it requires driver_status to equal VERIFIED and
 * three_element_vrf to equal 1. A reviewed profile therefore still counts as unverified until the
 * name, ID and phone check has also passed. The status and rank constants repeat the values used
 * by CargoUserEntity.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.model.shensi.TruckInfo;

/**
 * 司机用户信息
 */
public class DriverUserInfo extends BasePointResult {
    /**
     * Starts at 0 until set, so a zero id can mean the field was never filled.
     */
    private int user_id;
    private String name = "";
    private String nation_code = "";
    private String mob_no = "";
    private String person_id = ""; // 身份证号
    private String avatar_url = ""; // 头像
    private String truck_id = ""; // 车牌号
    /**
     * Length is a double while loading ability is a float, so a loading value widened to double
     * can pick up float rounding; for example, 0.1f widens to about 0.10000000149.
     */
    private double truck_length; // 车长
    private int truck_type; // 车厢类型
    private float truck_loading_ability; // 载重
    private String truck_brand = ""; // 车辆品牌
    private String verify_driver_license_url = ""; // 驾驶证照片
    private String verify_truck_license_url = ""; // 行驶证照片
    /**
     * Reaching VERIFIED here is not enough on its own for isVerified, which also checks
     * three_element_vrf.
     */
    private int driver_status; // 司机状态，包括个人以及车辆信息（未认证：0；审核中：1；已认证：2；驳回：9）
    private int driver_type; // 用户类型
    private long register_date; // Unix格式的创建时间
    private int verify_operator_id; // 审核人ID
    private long verify_date; // Unix格式的审核时间
    private String verify_operator_comment = ""; // 审核人备注，默认为空
    private long last_update_date; // Unix格式的最后更新时间
    private int notification_switch;
    private int device_type;//不确定要不要保存
    private int truck_year; // 车辆行驶证年份

    private String recommender = ""; // 推荐人电话号码,可选

    private String referral_code = ""; // 用户推荐码

    private String engine_code = ""; // 发动机号码（和车牌号对应）
    private String factory_truck_type = ""; // 车辆型号（和车牌号对应）

    private String id_card_province = "";//身份证签发省
    private String id_card_city = "";//身份证签发市
    private String id_card_district = "";//身份证签发区
    private String id_card_house_no_address = "";//身份证上现住址
    /**
     * isVerified accepts only 1; the default 0 and any other value count as not matched.
     */
    private int three_element_vrf;//名字-身份证-手机号是否一致，1：一致


    private long trial_expired_date;
    private int vip_rank; //默认为0
    /**
     * The only object-typed field without a default, so getDriver_vehicle returns null until a
     * value is set.
     */
    private TruckInfo driver_vehicle; // 车辆信息
    private int user_provider; // 用户来源
    private String company_name = ""; // 公司名称

    private String person_id_url_front = "";//身份证正面照片
    private String person_id_url_back = "";//身份证反面照片

    /**
     * Unlike CargoUserEntity, this class declares no CA_* constants and no check for this field;
     * its raw int is only copied in and out.
     */
    private int ca_verify_status;

    /**
     * The int default 0 of vip_rank equals RANK_DEFAULT, so a new object reads as default rank.
     */
    public static final int RANK_DEFAULT = 0;// 默认
    public static final int RANK_TRAIL = 1;//试用
    public static final int RANK_VIP = 2;//vip

    private long ca_verify_date;
    // 个人未认证：0；审核中：1；已认证：2；验证失败：9
    public static final int UNVERIFIED = 0;
    public static final int VERIFYING = 1;
    public static final int VERIFIED = 2;
    /**
     * The failure code is 9, not 3, so a range check over 0 to 3 would miss it.
     */
    public static final int VERIFY_FAILED = 9;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation_code() {
        return nation_code;
    }

    public void setNation_code(String nation_code) {
        this.nation_code = nation_code;
    }

    public String getMob_no() {
        return mob_no;
    }

    public void setMob_no(String mob_no) {
        this.mob_no = mob_no;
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

    public String getTruck_id() {
        return truck_id;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public double getTruck_length() {
        return truck_length;
    }

    public void setTruck_length(double truck_length) {
        this.truck_length = truck_length;
    }

    public int getTruck_type() {
        return truck_type;
    }

    public void setTruck_type(int truck_type) {
        this.truck_type = truck_type;
    }

    public float getTruck_loading_ability() {
        return truck_loading_ability;
    }

    public void setTruck_loading_ability(float truck_loading_ability) {
        this.truck_loading_ability = truck_loading_ability;
    }

    public String getTruck_brand() {
        return truck_brand;
    }

    public void setTruck_brand(String truck_brand) {
        this.truck_brand = truck_brand;
    }

    public String getVerify_driver_license_url() {
        return verify_driver_license_url;
    }

    public void setVerify_driver_license_url(String verify_driver_license_url) {
        this.verify_driver_license_url = verify_driver_license_url;
    }

    public String getVerify_truck_license_url() {
        return verify_truck_license_url;
    }

    public void setVerify_truck_license_url(String verify_truck_license_url) {
        this.verify_truck_license_url = verify_truck_license_url;
    }

    public int getDriver_status() {
        return driver_status;
    }

    /**
     * Changing this alone can flip isVerified only when three_element_vrf is already 1.
     */
    public void setDriver_status(int driver_status) {
        this.driver_status = driver_status;
    }

    public int getDriver_type() {
        return driver_type;
    }

    public void setDriver_type(int driver_type) {
        this.driver_type = driver_type;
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

    public long getVerify_date() {
        return verify_date;
    }

    public void setVerify_date(long verify_date) {
        this.verify_date = verify_date;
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

    public int getTruck_year() {
        return truck_year;
    }

    public void setTruck_year(int truck_year) {
        this.truck_year = truck_year;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRecommender() {
        return recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    /**
     * Example: driver_status 2 with three_element_vrf 1 returns true; 2 with 0 returns false; 9
     * with 1 returns false.
     */
    public boolean isVerified() {
        return driver_status == VERIFIED && three_element_vrf == 1;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public String getEngine_code() {
        return engine_code;
    }

    public void setEngine_code(String engine_code) {
        this.engine_code = engine_code;
    }

    public String getFactory_truck_type() {
        return factory_truck_type;
    }

    public void setFactory_truck_type(String factory_truck_type) {
        this.factory_truck_type = factory_truck_type;
    }

    public String getId_card_province() {
        return id_card_province;
    }

    public void setId_card_province(String id_card_province) {
        this.id_card_province = id_card_province;
    }

    public String getId_card_city() {
        return id_card_city;
    }

    public void setId_card_city(String id_card_city) {
        this.id_card_city = id_card_city;
    }

    public String getId_card_district() {
        return id_card_district;
    }

    public void setId_card_district(String id_card_district) {
        this.id_card_district = id_card_district;
    }

    public String getId_card_house_no_address() {
        return id_card_house_no_address;
    }

    public void setId_card_house_no_address(String id_card_house_no_address) {
        this.id_card_house_no_address = id_card_house_no_address;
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

    public TruckInfo getDriver_vehicle() {
        return driver_vehicle;
    }

    /**
     * The reference is stored as given, so later changes made through the caller's TruckInfo also
     * show up here.
     */
    public void setDriver_vehicle(TruckInfo driver_vehicle) {
        this.driver_vehicle = driver_vehicle;
    }

    public int getThree_element_vrf() {
        return three_element_vrf;
    }

    /**
     * Setting any value other than 1 makes isVerified false, whatever driver_status holds.
     */
    public void setThree_element_vrf(int three_element_vrf) {
        this.three_element_vrf = three_element_vrf;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPerson_id_url_front() {
        return person_id_url_front;
    }

    public void setPerson_id_url_front(String person_id_url_front) {
        this.person_id_url_front = person_id_url_front;
    }

    public String getPerson_id_url_back() {
        return person_id_url_back;
    }

    public void setPerson_id_url_back(String person_id_url_back) {
        this.person_id_url_back = person_id_url_back;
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
