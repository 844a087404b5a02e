/*
 * Paths and URLs derived from storage locations and the base URL, fixed when this class is first
 * loaded.
 */
package com.honeywell.greenhouse.common.constant;

import com.honeywell.greenhouse.common.utils.StorageUtils;

public class NormalConst {
    public static final String CITY_LIST_PATH = StorageUtils.getStoragePath(null) + "/city.json";
    public static final String DOWNLOAD_PATH = StorageUtils.getStoragePath("download");
    /**
     * Both URLs are built from BaseConfig.BASE_URL during class initialisation, so changing
     * BASE_URL afterwards does not change them.
     */
    public static final String POLICY_URL = BaseConfig.BASE_URL + "html/policy.html";
    public static final String HTML_QRCODE_URL = BaseConfig.BASE_URL + "html/qrcode.html";
}
