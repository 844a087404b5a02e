// Stand-in for AMap's SDK: turn-by-turn navigation can't be had, so showing the route page does nothing.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() { return INSTANCE; }

    public void showRouteActivity(Context c, AmapNaviParams params, INaviInfoCallback callback) {}
}
