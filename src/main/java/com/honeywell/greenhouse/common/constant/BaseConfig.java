/*
 * Mutable process-wide settings and session values, shared as static fields.
 */
package com.honeywell.greenhouse.common.constant;

/**
 * 全局配置
 */
public class BaseConfig {
    /**
     * 1 货主端, 2 司机端
     */
    public static int APP_TYPE = 2;
    /**
     * The server base URL and WeChat app id can be overridden through system properties, but only
     * before this class is first loaded.
     */
    public static String BASE_URL = System.getProperty("greenhouse.base_url", "http://localhost:8090/");
    /**
     * 微信开放平台AppID
     */
    public static String WX_APP_ID = System.getProperty("greenhouse.wx_app_id", "");
    public static String language = "zh-CN";
    /**
     * These session values are filled in at runtime and start out null or 0.
     */
    public static String cookie;
    public static int USER_ID;
    public static String nationCode;
    public static String phoneNum;
    public static Class<?> mainActivity;
    public static Class<?> findPwdJump;
    public static ActivityInterface activityInterface;

    /**
     * A callback the host app supplies so that shared code can trigger a logout.
     */
    public interface ActivityInterface {
        void logout();
    }
}
