package com.honeywell.greenhouse.common.model;

/**
 * 最新版本信息
 */
public class VersionInfo {
    private int adcode_verison_code; // 城市列表版本
    private int geo_fence_radius_in_km;

    public int getAdcode_verison_code() { return adcode_verison_code; }
    public int getGeo_fence_radius_in_km() { return geo_fence_radius_in_km; }
}
