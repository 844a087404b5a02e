/*
 * Turns one location fix into a showLocation call on the view for the order at position index. A
 * null fix, or one with a non-zero error code, leaves longitude and latitude at 0.0 and the
 * address at "--", and the failure is only logged. The view is therefore called in both cases.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.orhanobut.logger.Logger;

public final class TransOrderLocationCallback implements LocationManager.LocationListener {

    final TransOrderPresenter presenter;
    final int index;

    public TransOrderLocationCallback(TransOrderPresenter presenter2, int idx) {
        presenter = presenter2;
        index = idx;
    }

    @Override
    public final void onLocationChanged(AMapLocation loc) {
        double longtitude = 0.0;
        double latitude = 0.0;
        String address = "--";
        if (loc != null) {
            if (loc.getErrorCode() == 0) {
                Logger.d("定位成功==  经度：" + loc.getLongitude() + " 纬度:" + loc.getLatitude() + "\n");
                Logger.d("位置===" + loc.getAddress());
                longtitude = loc.getLongitude();
                latitude = loc.getLatitude();
                address = loc.getAddress();
            } else {
                Logger.d("定位失败 + code==" + loc.getErrorCode() + "  info==" + loc.getErrorInfo());
            }
        }
        presenter.view.showLocation(index, longtitude, latitude, address);
    }
}
