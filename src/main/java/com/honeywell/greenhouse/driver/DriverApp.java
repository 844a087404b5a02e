/*
 * Application entry point for the driver app. onCreate stores a static reference for getInstance
 * and, before any activity runs, plugs app-specific hooks into shared settings of the common
 * module. The class also opens the location-point database on first use and offers an exit routine
 * that stops the location service and closes the task's activities.
 */
package com.honeywell.greenhouse.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.component.cordovaplugin.GHBridge;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.misc.service.LocationService;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;
import com.honeywell.greenhouse.greendao.LocationDbMaster;
import com.honeywell.greenhouse.greendao.LocationDbSession;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 司机端Application
 */
public class DriverApp extends Application {
    /**
     * Set in onCreate; null before it runs.
     */
    private static DriverApp instance;
    private LocationDbSession dbSession;

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        BaseConfig.mainActivity = MainActivity.class;
        // Hook kept in the common configuration; invoking it logs the current user out.
        BaseConfig.activityInterface = () -> UserManager.getInstance().logout();
        GHBridge.checkVerifyDialogUtils = new AuthChecker();
        // Authority built from the package name plus the .fileprovider suffix.
        PhotoPicker.authority = getPackageName() + ".fileprovider";
    }

    /**
     * 定位点数据库
     */
    public synchronized LocationDbSession getDbSession() {
        // Because the method is synchronized, concurrent first calls create only one session.
        if (dbSession == null) {
            // Opens location.db for writing; the anonymous subclass of OpenHelper adds nothing.
            dbSession = new LocationDbMaster(new LocationDbMaster.OpenHelper(this, "location.db") {
            }.getWritableDatabase()).newSession();
        }
        return dbSession;
    }

    /**
     * 退出应用: 停止定位, 关闭所有页面
     */
    public void exitApp() {
        // The location service is stopped first, so it ends even when no activity is on top.
        stopService(new Intent(this, LocationService.class));
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            // finishAffinity closes the top activity and the ones below it in the task that share
            // its affinity.
            activity.finishAffinity();
        }
    }
}
