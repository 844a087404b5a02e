/*
 * Receives AMap location results and, when one succeeds, passes its longitude and latitude to the
 * order detail activity's static markMyLocation together with the activity given at construction.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.orhanobut.logger.Logger;

/**
 * 定位结果回调，定位成功时把经纬度交给详情页
 */
final class MyLocationMarkCallback implements LocationManager.LocationListener {

    private final OrderDetailActivity activity;

    MyLocationMarkCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 is success; any other code is only logged with its error info, and
            // nothing is marked.
            if (location.getErrorCode() == 0) {
                Logger.d("定位成功" + "==" + "  经度：" + location.getLongitude() + " 纬度:" + location.getLatitude() + "\n");
                Logger.d("位置" + "===" + location.getAddress());
                double lng = location.getLongitude();
                double lat = location.getLatitude();
                // Longitude comes before latitude in this call.
                OrderDetailActivity.markMyLocation(activity, lng, lat);
            } else {
                Logger.d("定位失败 + code==" + location.getErrorCode() + "  info==" + location.getErrorInfo());
            }
        }
    }
}
