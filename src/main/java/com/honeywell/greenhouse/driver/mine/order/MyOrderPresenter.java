/*
 * Presenter for the driver's own order list. It holds the shared order list and page offset that
 * MyOrderLoadObserver appends to and TrackingStatusObserver updates. searchOrders resets paging
 * and replaces the list with the first page for a keyword. updateStatusAtLocation waits for a
 * location fix and works out the order's next driver status. For signature shipments leaving the
 * destination outside the geofence, it first asks the driver for a written description. It then
 * submits the change through updateOrderStatus, whose observer refreshes the cached order on
 * success.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.widget.CustomDialog;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class MyOrderPresenter extends BasePresenter<Object, OrderTrackingContract.OrderTrackingView> {

    /** 当前页偏移值 */
    public int pageOffset = 0;

    /** 搜索关键字 */
    private String searchKeyword;

    /**
     * Disposed and cleared in detach if set; no other code shown here assigns it.
     */
    private Disposable disposable = null;

    /** 订单列表 */
    public List<MyOrderEntity> orders = new ArrayList<>();

    public MyOrderPresenter(Context context, OrderTrackingContract.OrderTrackingView view) {
        super(context, view);
    }

    /**
     * 提交订单状态更新
     */
    private void updateOrderStatus(int position, double latitude, double longitude, String address,
                                   int status, String description) {
        // Resolves the order id from the row index, and gives the same index and status to
        // TrackingStatusObserver so that a successful reply updates that same cached order.
        HttpUtils httpUtils = HttpUtils.getInstance();
        int orderId = orders.get(position).getOrder_id();
        TrackingStatusObserver observer = new TrackingStatusObserver(this, status, position);
        httpUtils.updateOrderStatus(orderId, latitude, longitude, address, status, description, observer);
        addSubscription(observer);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void detach() {
        super.detach();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 搜索订单
     */
    public final void searchOrders(String keyword) {
        // A new search always restarts from offset 0. The keyword is stored so the search state
        // belongs to this presenter.
        pageOffset = 0;
        searchKeyword = keyword;
        BaseObserver observer = new BaseObserver() {
                    @Override
                    public void showDialog() {

                    }

                    @Override
                    public void hideDialog() {

                    }

                    @Override
                    public void onNext(Object o) {
                        List<MyOrderEntity> list = (List<MyOrderEntity>) o;
                        // Clearing first makes a search replace the list, unlike
                        // MyOrderLoadObserver, which appends.
                        orders.clear();
                        orders.addAll(list);
                        view.showOrders(orders);
                        // A result shorter than the page size of 10 marks the end, so load-more is
                        // switched off at once.
                        if (list.size() < 10) {
                            // no more data
                            view.setNoMoreData(true);
                        } else {
                            view.setNoMoreData(false);
                        }
                    }

                    @Override
                    public void onError(ResponseThrowable responseThrowable) {
                        view.showToast(responseThrowable.getMessage());
                        // After an error the no-more-data flag is cleared, so the driver can still
                        // try to load more.
                        view.setNoMoreData(false);
                    }
                };
        HttpUtils.getInstance().searchMyOrder(searchKeyword, pageOffset, 10, observer);
        addSubscription(observer);
    }

    /**
     * 更新状态
     *
     * @param position 列表当前项的position
     */
    public final void updateStatusAtLocation(final int position) {
        // The update runs only inside the location callback, so nothing is submitted until
        // LocationManager reports. By then, position must still be a valid index into orders.
        LocationManager.getInstance().addLocationListener(new LocationManager.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // These defaults stay in place when the location is null or has a non-zero error
                // code, and the update is still sent with an empty address and coordinates 0,0.
                String addressStr = "";
                double latitude = 0L;
                double longitude = 0L;
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        Logger.d((Object) ("定位成功==  经度：" + aMapLocation.getLongitude() +
                                " 纬度:" + aMapLocation.getLatitude() + "\n"));
                        Logger.d((Object) ("位置===" + aMapLocation.getAddress()));
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        addressStr = aMapLocation.getAddress();
                    } else {
                        Logger.d((Object) ("定位失败" + " + code==" + aMapLocation.getErrorCode() + "  info==" +
                                aMapLocation.getErrorInfo()));
                    }
                }
                // The target status is derived from the order's current driver_status, and
                // TrackingStatusObserver keeps that value current after each successful update.
                final int status = ContractUtils.getNextStatus(orders.get(position)
                        .getDriver_status());
                // The distance check applies only when the next status is LEAVE_DEST and the
                // shipment is of the signature type. Every other case goes straight to the plain
                // submission below.
                if (status == DriverStatus.LEAVE_DEST.getValue() &&
                        orders.get(position).getShipment_type() == ShipmentTypeEnum
                                .TYPE_SIGNATURE.getValue()) {
                    double toLat = orders.get(position).getTo_lat();
                    double toLon = orders.get(position).getTo_lon();
                    LatLng startPoint = new LatLng(latitude, longitude);
                    LatLng endPoint = new LatLng(toLat, toLon);
                    // Straight-line distance in metres from the fix to the order's destination
                    // coordinates.
                    float distance = AMapUtils.calculateLineDistance(startPoint, endPoint);
                    Logger.d((Object) ("distance====" + distance));
                    // Outside OrderDetailPresenter.geoFenceRadius the driver must explain the
                    // position. The dialog title receives the radius divided by 1000, so a radius
                    // of 1000 becomes 1.
                    if (distance > OrderDetailPresenter.geoFenceRadius) {
                        final EditText destinationDesc = (EditText) LayoutInflater.from(context)
                                .inflate(R.layout.layout_destination_desc, null);
                        // The location variables are reassigned above, so they are copied into
                        // finals that the click listener may capture.
                        final double finalLatitude = latitude;
                        final double finalLongitude = longitude;
                        final String finalAddressStr = addressStr;
                        final CustomDialog dialog = new CustomDialog(context);
                        dialog.setDialogTitle(context.getString(R.string.status_destination_desc_title,
                                OrderDetailPresenter.geoFenceRadius / 1000))
                                .setCustomView(destinationDesc)
                                .setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming sends the typed text as the status
                                        // description; cancelling only closes the dialog and
                                        // submits nothing.
                                        String text = destinationDesc.getText().toString();
                                        updateOrderStatus(position, finalLatitude, finalLongitude,
                                                finalAddressStr, status, text);
                                        Logger.d((Object) ("text====" + text));
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        // Returning here skips the direct submission below, so in this case the
                        // update happens only on confirm.
                        return;
                    }
                }

                // Inside the radius, or for any other status, the update is sent with an empty
                // description.
                updateOrderStatus(position, latitude, longitude, addressStr, status, "");

            }
        });
    }
}
