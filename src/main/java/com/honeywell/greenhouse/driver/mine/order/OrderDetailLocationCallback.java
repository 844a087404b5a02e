/*
 * Receives one location result and passes it to the order detail view, together with the status
 * given at construction. A missing or failed fix is still forwarded, with 0 for both coordinates
 * and "--" as the address, so every callback ends in showLocation.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.orhanobut.logger.Logger;

public final class OrderDetailLocationCallback implements LocationManager.LocationListener {

        final OrderDetailPresenter presenter;
        /**
         * Passed through unchanged to showLocation. The order's own status is never read or
         * changed here.
         */
        final int status;

        public OrderDetailLocationCallback(OrderDetailPresenter presenter, int status) {
            this.presenter = presenter;
            this.status = status;
        }


        @Override
        public void onLocationChanged(AMapLocation location) {
            double lon = 0;
            double lat = 0;
            String address= "--";
            // A null location skips both branches and keeps the defaults.
            if (null != location) {

                //errCode等于0代表定位成功，其他的为定位失败
                if(location.getErrorCode() == 0){

                    Logger.d((Object) ("定位成功==  经度：" + location.getLongitude() + " 纬度:" + location.getLatitude() + "\n"));
                    Logger.d((Object) ("位置===" + location.getAddress()));

                    lon = location.getLongitude();
                    lat = location.getLatitude();
                    address = location.getAddress();

                } else {
                    //定位失败
                    Logger.d((Object) ("定位失败 + code==" + location.getErrorCode() + "  info==" + location.getErrorInfo()));
                }

            }

            presenter.view.showLocation(status, lon, lat, address);

        }
    }
