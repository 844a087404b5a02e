/*
 * Fetches the latest version info from the server, stores it through `UpgradeManager` for other
 * uses, and then compares its version code with the installed one. When the server's code is
 * higher, a dialog over the top activity offers to open the download URL. A forced update makes
 * the dialog impossible to dismiss.
 */
package com.honeywell.greenhouse.common.component.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.component.upgrade.support.UpgradeManager;
import com.honeywell.greenhouse.common.model.VersionInfo;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.widget.CommonDialog;

/**
 * 版本检查: 向服务器查询最新版本信息, 交给UpgradeManager保存; 有新版本时提示用户更新
 */
public class AppUpgradeManager {
    private static AppUpgradeManager instance;

    /**
     * Lazily creates a single shared instance, synchronized so that concurrent first calls get the
     * same object.
     */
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
                // The info is saved before the version check, so stored fields such as city list
                // version are refreshed even when no upgrade is needed.
                UpgradeManager.getInstance().setVersionInfo(info);
                showUpgradeDialog(info);
            }

            // Failures are ignored silently, so the check never interrupts the user.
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

    // 服务器上的版本号高于本机时提示更新, 强制更新时不能关闭
    private void showUpgradeDialog(final VersionInfo info) {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        try {
            // Shows nothing unless the server code is strictly higher. For example, a server code
            // of 12 against an installed 11 shows the dialog, while 11 against 11 does not.
            if (info.getVersion_code() <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Only a value of exactly 1 forces the update.
        final boolean force = info.getForce_update() == 1;
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setDialogTitle(activity.getString(R.string.common_upgrade_title, info.getVersion_name()))
                .setMessage(info.getDescription())
                .setSureText(activity.getString(R.string.common_upgrade_now))
                .setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In a forced update the dialog stays open after the button opens the
                        // download, so the user cannot skip past it.
                        if (!force) {
                            dialog.dismiss();
                        }
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownload_url())));
                    }
                });
        // A forced dialog cannot be cancelled by back or an outside touch and gets no close icon.
        // An optional one gets a close icon that dismisses it.
        if (force) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCloseIcon(R.drawable.icon_close)
                    .setCloseListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
        }
        dialog.show();
    }
}
