/*
 * Holds the Application as a static context. init must run before any getter is used, or the three
 * identical getters return null. init also registers ActivityUtils.TopActivityTracker so that
 * getTopActivity is kept up to date.
 */
package com.honeywell.greenhouse.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * 全局Application Context, 由Application.onCreate调用init
 */
public final class AppContext {
    private static Application instance;

    public static void init(Application application) {
        instance = application;
        application.registerActivityLifecycleCallbacks(new ActivityUtils.TopActivityTracker());
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getInstance() {
        return instance;
    }

    public static Context get() {
        return instance;
    }
}
