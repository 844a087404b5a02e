/*
 * Returns the display height in pixels from the application's resources; getDisplayHeight returns
 * the same value.
 */
package com.honeywell.greenhouse.common.utils;

public final class ScreenUtils {

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayHeight() {
        return getScreenHeight();
    }
}
