/*
 * Takes the current order once a location fix arrives, acting as a LocationManager listener for an
 * OrderListPresenter. When the fix has error code 0, each callback reads the position and address
 * from it. Otherwise latitude and longitude stay 0 and the address stays empty. It then sends
 * takeOrder with the presenter's orderId. On success the view is told the take finished, any
 * points change is announced, and the owner's mobile number is passed to callOwner. On failure the
 * error is shown, the take is marked finished, and finishIfOrderGone may close the screen.
 */
package com.honeywell.greenhouse.driver.source.order;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.BasePointResult;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.orhanobut.logger.Logger;

/**
 * 接单操作处理
 */

public final class PickOrderTask implements LocationManager.LocationListener {

    final OrderListPresenter presenter;

    public PickOrderTask(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        double lat = 0;
        double lng = 0;
        String address = "";
        String cargoOwnerNationCode = "";
        String cargoOwnerMobNo = "";
        // A null location is treated like a failed fix, and the request is still sent with zero
        // coordinates.
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == 0) {

                Logger.d("定位成功== "
                        + " 经度：" + amapLocation.getLongitude()
                        + " 纬度:" + amapLocation.getLatitude()
                        + "\n"
                );
                Logger.d("位置===" + amapLocation.getAddress());
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                address = amapLocation.getAddress();
            } else {

                Logger.d("定位失败" + " + code==" + amapLocation.getErrorCode() + "  info==" + amapLocation.getErrorInfo());
            }
        }
        // Without a loaded detail, the order id stays -1 and the owner's mobile stays empty, yet
        // the request is still sent.
        int orderId = -1;
        if (presenter.orderDetail != null) {
            orderId = presenter.orderId;
            cargoOwnerNationCode = presenter.orderDetail.getCargo_owner().getNation_code();
            cargoOwnerMobNo = presenter.orderDetail.getCargo_owner().getMob_no();
        }
        // Copied to a final local so the anonymous observer can capture it.
        final String ownerMobNo = cargoOwnerMobNo;
        BaseObserver observer = new BaseObserver() {
            @Override
            public void onNext(Object data) {
                BasePointResult result = (BasePointResult) data;
                presenter.view.onTakeOrderFinished();
                if (result.getDelta_credit() != 0) {
                    presenter.view.showToast(presenter.context.getString(R.string.points_take_order_success, result.getChangeMsg()));
                }
                presenter.view.callOwner(ownerMobNo);
            }

            @Override
            public void onError(ResponseThrowable e) {
                presenter.view.showToast(e.getMessage());
                // Called on both the success and error paths, so the view ends the take either
                // way.
                presenter.view.onTakeOrderFinished();
                OrderListPresenter.finishIfOrderGone(presenter, e);
            }

            @Override
            public void showDialog() {
                presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
            }

            @Override
            public void hideDialog() {
                presenter.view.hideLoading();
            }
        };
        HttpUtils.getInstance().takeOrder(orderId, lat, lng, address, observer);
        // Registered with the presenter, not with this task.
        presenter.addDisposable(observer);
    }
}
