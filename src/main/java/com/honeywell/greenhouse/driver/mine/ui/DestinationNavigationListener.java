/*
 * Opens AMap's driving navigation page toward one order's destination when the toolbar's right
 * button is clicked. On click it reads the destination name and coordinates from the order, wraps
 * them in a Poi and navigation params, and hands these to AmapNaviPage with the detail activity's
 * navigation callback.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.entity.OrderEntity;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

/**
 * 打开高德导航，终点为订单的目的地
 */
final class DestinationNavigationListener implements ToolbarBaseActivity.OnRightClickListener {

    private final OrderDetailActivity activity;
    private final OrderEntity entity;

    DestinationNavigationListener(OrderDetailActivity activity, OrderEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onRightClick() {
        String toAddress = entity.getTo_address();
        // A blank or all-space address falls back to the destination city as the label shown for
        // the end point.
        if (TextUtils.isEmpty(toAddress.trim())) {
            toAddress = entity.getTo_city();
        }
        try {
            Poi destPoi = new Poi(toAddress, new LatLng(entity.getTo_lat(), entity.getTo_lon()), "");

            // Start point and waypoints stay null; only the destination is set, and the page type
            // asks for navigation in driving mode.
            AmapNaviParams amapNaviParams = new AmapNaviParams(
                    null,
                    null,
                    destPoi,
                    AmapNaviType.DRIVER,
                    AmapPageType.NAVI);

            AmapNaviPage.getInstance().showRouteActivity(activity.getApplicationContext(),
                    amapNaviParams,
                    activity.naviInfoCallback);
        } catch (Exception e) {
            // Any exception from building the params or opening the page is logged and answered
            // with a toast asking to check the phone permission.
            Logger.d(e);
            ToastUtils.show("查看是否开启电话权限");
        }
    }
}
