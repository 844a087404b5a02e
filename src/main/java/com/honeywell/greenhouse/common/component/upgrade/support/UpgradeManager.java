/*
 * Keeps the most recent `VersionInfo` in memory as a lazy singleton and mirrors it into
 * preferences as JSON. On first access, the instance loads the last saved copy.
 */
package com.honeywell.greenhouse.common.component.upgrade.support;

import com.google.gson.Gson;
import com.honeywell.greenhouse.common.model.VersionInfo;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;

/**
 * 保存服务器返回的最新版本信息(城市列表版本, 地理围栏半径), 启动时读取上次保存的
 */
public class UpgradeManager {
    private static UpgradeManager instance;
    private VersionInfo versionInfo;

    private UpgradeManager() {
        // When nothing has been saved yet, "{}" parses into a VersionInfo with every field at its
        // default.
        versionInfo = new Gson().fromJson((String) PreferenceUtils.get("versionInfo", "{}"), VersionInfo.class);
    }

    public static synchronized UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo info) {
        versionInfo = info;
        // Persists the info immediately so the next launch sees it.
        PreferenceUtils.put("versionInfo", new Gson().toJson(info));
    }
}
