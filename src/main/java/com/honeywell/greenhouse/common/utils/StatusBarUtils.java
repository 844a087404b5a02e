/*
 * Sets the window's status bar color on API 21 and later, where Window.setStatusBarColor exists;
 * on older versions it does nothing.
 */
package com.honeywell.greenhouse.common.utils;

import android.app.Activity;
import android.os.Build;

public final class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
