/*
 * Converts dp to pixels with the display density, rounding to nearest: 10 dp at density 2.75 gives
 * 27.5 + 0.5, which truncates to 28.
 */
package com.honeywell.greenhouse.common.utils;

public final class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
