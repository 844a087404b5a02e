/*
 * Keeps the driver's assigned orders for a list view and moves an order to its next status using
 * the current location. refreshOrders refills the shared orders list with the first page, and
 * OrderPageObserver appends later pages. reportLocation takes a fix and works out the next status.
 * It may ask for a description when the driver is far from the destination, then calls
 * updateOrderStatus, whose StatusUpdateObserver writes the new status back into orders.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.widget.CustomDialog;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class TransOrderPresenter extends BasePresenter<Object, OrderMapContract.OrderMapView> {

    /**
     * Reset to 0 by refreshOrders; OrderPageObserver lowers it by one when a page fails.
     */
    public int pageIndex = 0;

    private Disposable disposable = null;

    /**
     * start hands the view this same list, and refreshes clear and refill it rather than replace
     * it, so the view's reference stays current.
     */
    public List<MyOrderEntity> orders = new ArrayList<>();

    public TransOrderPresenter(Context context, OrderMapContract.OrderMapView view) {
        super(context, view);
    }

    /**
     * Sends the status change for the order at index with the given position and description. The
     * observer is given status and index so its reply updates that same order.
     */
    private void updateOrderStatus(int index, double latitude, double longitude, String address, int status,
                                   String description) {
        StatusUpdateObserver observer = new StatusUpdateObserver(this, status, index);
        HttpUtils.getInstance().updateOrderStatus(orders.get(index).getOrder_id(), latitude, longitude, address, status,
                description, observer);
        addDisposable(observer);
    }

    @Override
    public final void detach() {
        super.detach();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public final void start() {
        super.start();
        view.showOrders(orders);
    }

    public final void refreshOrders() {
        pageIndex = 0;
        final int[] status = {DriverStatus.WAIT_LOAD.getValue(),
                DriverStatus.ARRIVE_LOAD.getValue(),
                DriverStatus.START_TRANS.getValue(),
                DriverStatus.ARRIVE_DEST.getValue(),
                DriverStatus.LEAVE_DEST.getValue()};
        final BaseObserver observer = new BaseObserver() {
            @Override
            public final void showDialog() {
            }

            @Override
            public final void hideDialog() {
            }

            @Override
            public final void onError(ResponseThrowable error) {
                view.showToast(error.getMessage());
                // A failed refresh calls setNoMoreData(false), as a full page would.
                view.setNoMoreData(false);
            }

            @Override
            public final void onNext(Object response) {
                List<MyOrderEntity> result = (List<MyOrderEntity>) response;
                // The request passes 0 and 10, and the reply is checked against the same 10. A
                // result of 4 orders sets no-more-data; exactly 10 leaves paging open.
                orders.clear();
                orders.addAll(result);
                view.lazyLoad();
                if (result.size() < 10) {
                    view.setNoMoreData(true);
                } else {
                    view.setNoMoreData(false);
                }
            }
        };
        HttpUtils.getInstance().listAssignedOrder(status, 0, 10, observer);
        addDisposable(observer);
    }

    /**
     * Requests one location fix and, when it arrives, advances the order at index to the status
     * after its current driver_status. A null or failed fix still goes ahead with latitude and
     * longitude 0.0 and an empty address.
     */
    public final void reportLocation(final int index) {
        LocationManager.getInstance().requestLocation(new LocationManager.LocationListener() {
            @Override
            public final void onLocationChanged(AMapLocation loc) {
                double longtitude = 0.0;
                double latitude = 0.0;
                String address = "";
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
                // The index is checked again because the fix arrives later, and a refresh may have
                // cleared and refilled orders in between.
                if (index < orders.size()) {
                    final int status = ContractUtils.getNextStatus(orders.get(index).getDriver_status());
                    // 如果有签收的订单
                    if (status == DriverStatus.LEAVE_DEST.getValue()
                            && orders.get(index).getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {
                        // dialog点击确定后设置 driver_status
                        double lat = orders.get(index).getTo_lat();
                        double lng = orders.get(index).getTo_lon();
                        LatLng latLng1 = new LatLng(latitude, longtitude);
                        LatLng latLng2 = new LatLng(lat, lng);
                        // Final copies let the click listener below use the fix, since latitude,
                        // longtitude and address are reassigned above.
                        final double lat_ = latitude;
                        final double lng_ = longtitude;
                        final String addr = address;
                        // AMapUtils gives the straight-line distance in metres between the fix and
                        // the order's destination. A failed fix at 0.0, 0.0 is measured like any
                        // other point.
                        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                        Logger.d("distance====" + MoneyFormatter.format(Double.valueOf(distance)));
                        // Example: with a radius of 1000, a distance of 1350 makes the driver
                        // describe the location before the status is sent. At 800 the update goes
                        // out at once with an empty description.
                        if (distance > OrderDetailPresenter.geoFenceRadius) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            // The inflated root is cast straight to EditText, so
                            // layout_destination_desc must have an EditText as its root view.
                            final EditText text = (EditText) inflater.inflate(R.layout.layout_destination_desc, null);
                            final CustomDialog dialog = new CustomDialog(context);
                            dialog.setDialogTitle(context.getString(R.string.status_destination_desc_title,
                                    (OrderDetailPresenter.geoFenceRadius / 1000)))
                                    .setCustomView(text).setSureListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    String content = text.getText().toString().trim();
                                    Logger.d("text====" + content);
                                    // A blank or whitespace-only description keeps the dialog open
                                    // with a hint. Otherwise the dialog closes and the update uses
                                    // the fix held in lat_, lng_ and addr.
                                    if (TextUtils.isEmpty(content)) {
                                        TransOrderPresenter.this.view.showToast(context.getString(R.string.status_destination_err_must_hint));
                                    } else {
                                        dialog.dismiss();
                                        updateOrderStatus(index, lat_, lng_, addr, status, content);
                                    }
                                }
                            }).setCancelListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // Cancelling only dismisses the dialog; no update is sent and
                                    // the order keeps its status.
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            updateOrderStatus(index, latitude, longtitude, address, status, "");
                        }
                    } else {
                        // Every other next status is sent at once with an empty description.
                        updateOrderStatus(index, latitude, longtitude, address, status, "");
                    }
                }

            }
        });
    }
}
