package com.honeywell.greenhouse.common.component.upgrade;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.component.upgrade.support.UpgradeManager;
import com.honeywell.greenhouse.common.model.VersionInfo;

/**
 * 版本检查: 向服务器查询最新版本信息, 交给UpgradeManager保存
 */
public class AppUpgradeManager {
    private static AppUpgradeManager instance;

    public static synchronized AppUpgradeManager getInstance() {
        if (instance == null) {
            instance = new AppUpgradeManager();
        }
        return instance;
    }

    public void checkUpgrade() {
        RetrofitHelper.getInstance().getLatestAppVersion(new BaseObserver<VersionInfo>() {
            @Override
            public void onNext(VersionInfo info) {
                UpgradeManager.getInstance().setVersionInfo(info);
            }

            @Override
            public void onError(ResponseThrowable e) {
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }
        });
    }
}
