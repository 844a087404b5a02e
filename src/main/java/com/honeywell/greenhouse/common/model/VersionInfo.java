/*
 * Read-only description of the newest app release, plus settings sent with it such as the
 * city-list version and the geo-fence radius.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 最新版本信息
 */
public class VersionInfo {
    private int adcode_verison_code; // 城市列表版本
    /**
     * Whole kilometres only, since the field is an int.
     */
    private int geo_fence_radius_in_km;
    private int version_code; // 最新app版本号
    private String version_name;
    private String description;
    private String download_url;
    /**
     * Only 1 is given a meaning; any other value is not documented here.
     */
    private int force_update; // 1: 强制更新

    public int getAdcode_verison_code() { return adcode_verison_code; }
    public int getGeo_fence_radius_in_km() { return geo_fence_radius_in_km; }
    public int getVersion_code() { return version_code; }
    public String getVersion_name() { return version_name; }
    public String getDescription() { return description; }
    public String getDownload_url() { return download_url; }
    public int getForce_update() { return force_update; }
}
