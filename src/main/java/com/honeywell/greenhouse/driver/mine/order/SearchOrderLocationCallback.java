/*
 * Turns a location callback into a call to the view's showLocation for a given status. On success
 * it reads the latitude, longitude and address from the AMapLocation. On a null location or a
 * non-zero error code, it falls back to defaults and logs the error.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.orhanobut.logger.Logger;

public final class SearchOrderLocationCallback implements LocationManager.LocationListener {

    private final MyOrderPresenter presenter;
    /**
     * Passed through unchanged to showLocation so the view knows which status the location belongs
     * to.
     */
    final int status;

    public SearchOrderLocationCallback(MyOrderPresenter presenter, int status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Defaults used when the location is null or failed: the address "--" and coordinates 0,0.
        String addressStr = "--";
        double latitude = 0L;
        double longitude = 0L;
        if (null != aMapLocation) {
            // An error code of 0 is the only case taken as a valid fix.
            if (aMapLocation.getErrorCode() == 0) {
                Logger.d((Object) ("定位成功==  经度：" + aMapLocation.getLongitude() +
                        " 纬度:" + aMapLocation.getLatitude() + "\n"));
                Logger.d((Object) ("位置===" + aMapLocation.getAddress()));
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                addressStr = aMapLocation.getAddress();
            } else {
                Logger.d((Object) ("定位失败" + " + code==" + aMapLocation.getErrorCode() + "  info==" + aMapLocation
                        .getErrorInfo()));
            }
        }
        // Longitude is passed before latitude, which is the reverse of the order in which they are
        // read above.
        presenter.view.showLocation(status, longitude, latitude, addressStr);
    }
}
