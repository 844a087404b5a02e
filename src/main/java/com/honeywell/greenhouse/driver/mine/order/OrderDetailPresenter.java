/*
 * Drives the order detail screen, and most methods read the shared orderDetail. Loading runs as a
 * chain of callbacks. The full detail is fetched and stored first. Its success requests the
 * owner's order count. That success requests the attachment and receipt counts when attachments
 * are shown, or loads the owner's other orders when they are hidden. With attachments shown, the
 * other orders load after the attachment count succeeds. reportLocation moves the order to its
 * next driver status using the current location, and asks for a written reason when a signature
 * shipment leaves its destination outside the geofence.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.component.upgrade.support.UpgradeManager;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.model.entity.OrderEntity;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.widget.CustomDialog;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetailPresenter extends BasePresenter<Object, OrderDetailContract.OrderDetailView> {

    /**
     * Geofence radius in metres, read once when the class loads from the version info's kilometre
     * setting. For example, 2 km gives 2000, and the dialog title divides it back to 2.
     */
    public static final int geoFenceRadius = UpgradeManager.getInstance().getVersionInfo().getGeo_fence_radius_in_km() * 1000;
    /**
     * Taken from the launching intent. False hides the attachment bar and skips both count
     * requests.
     */
    public boolean showAttach = true;
    /**
     * Stays -1 when the intent has no order_id. hideLoading then skips the detail request.
     */
    public int orderId = -1;
    /**
     * Null until the detail request succeeds. getOrder, getActionState, getDriverStatus,
     * contactOwner and shouldShowAttach check for null, while getShipmentType and loadOwnerOrders
     * read it directly.
     */
    public OrderFullDetailEntity orderDetail = null;
    /**
     * The view gets this same instance in start, and loadOwnerOrders refills it in place.
     * Reassigning it would leave the view showing a stale list.
     */
    private List<MyOrderEntity> orders;
    /**
     * Disposed and cleared in detach.
     */
    private Disposable disposable = null;

    // 显示附件时先查附件数量，否则直接加载货主的其他订单
    static void loadAttachCountsOrOwnerOrders(OrderDetailPresenter presenter) {
        if (!presenter.showAttach) {
            presenter.loadOwnerOrders();
        } else {
            // Both requests are issued at once. Type 1 feeds AttachCountObserver, which also
            // continues to loadOwnerOrders. Type 2 feeds ReceiptCountObserver, which only updates
            // the receipt count.
            int orderId = presenter.orderId;
            AttachCountObserver attachCountObserver = new AttachCountObserver(presenter);
            RetrofitHelper.getInstance().getAttachmentCounts(orderId, 1, attachCountObserver);
            presenter.addDisposable(attachCountObserver);

            ReceiptCountObserver receiptCountObserver = new ReceiptCountObserver(presenter);
            RetrofitHelper.getInstance().getAttachmentCounts(orderId, 2, receiptCountObserver);
            presenter.addDisposable(receiptCountObserver);
        }
    }

    public OrderDetailPresenter(Context context, OrderDetailContract.OrderDetailView view) {
        super(context, view);
        // The context must be the hosting Activity, or this cast throws ClassCastException.
        Intent intent = ((Activity) context).getIntent();
        // A missing extra leaves showAttach true.
        showAttach = intent.getBooleanExtra("showAttach", true);
        orderId = intent.getIntExtra("order_id", -1);
        if (orderId < 0) {
            orderId = intent.getIntExtra("order_id", -1);
        }

        orders = new ArrayList<>();
    }

    @Override
    public void start() {
        super.start();
        // Binds the still-empty list. Later loads fill it and call notifyOrdersChanged.
        view.showOrders(orders);
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        // An orderId of 0 or below sends no detail request, so the loading chain never starts and
        // orderDetail stays null.
        if (orderId > 0) {
            loadOrderDetail(orderId);
        }
        if (showAttach) {
            // Shown at once. loadOrderDetail's onNext re-evaluates visibility with
            // shouldShowAttach once the order is known.
            view.setAttachBarVisible(true);
        } else {
            // With attachments hidden, the status list is set to an empty list and the bar is
            // hidden before any detail arrives.
            view.showStatusList(new ArrayList<>());
            view.setAttachBarVisible(false);
        }
    }

    public OrderEntity getOrder() {
        // Before the detail loads, callers get a fresh empty OrderEntity instead of null. Changes
        // made to it are not kept anywhere.
        if(orderDetail != null) {
            return orderDetail.getOrder();
        } else {
            return new OrderEntity();
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Nulling the field after dispose makes a second detach skip it.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void loadOrderDetail(int orderId) {
        // Negative ids send nothing. hideLoading only calls this with positive ids.
        if (orderId >= 0) {
            HttpUtils httpUtils = HttpUtils.getInstance();
            BaseObserver<OrderFullDetailEntity> observer = new BaseObserver<OrderFullDetailEntity>() {
                @Override
                public void onNext(OrderFullDetailEntity orderFullDetailEntity) {
                    // Stored before anything else because every later step of the chain, and the
                    // status logic, reads orderDetail.
                    orderDetail = orderFullDetailEntity;
                    view.showOrderDetail(orderDetail);
                    final int ownerId = orderDetail.getCargo_owner().getId();
                    OwnerOrderCountObserver ownerOrderCountObserver = new OwnerOrderCountObserver(OrderDetailPresenter.this);
                    // Uses the presenter's orderId field, which equals the argument when called
                    // from hideLoading.
                    HttpUtils.getInstance().getOrderCountUnderOwner(ownerId, OrderDetailPresenter.this.orderId, ownerOrderCountObserver);
                    OrderDetailPresenter.this.addDisposable(ownerOrderCountObserver);
                    // Re-evaluated here because shouldShowAttach depends on the shipment type and
                    // driver status that are only now known.
                    view.setAttachBarVisible(shouldShowAttach());
                }

                @Override
                public void onError(ResponseThrowable e) {
                    view.showToast(e.getMessage());
                    // Error code 14002 closes the screen after the toast, using the right-slide
                    // transition.
                    if(e.getCode() == 14002) {
                        ((Activity)(context)).finish();
                        ((Activity)(context)).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }

                @Override
                public void hideDialog() {
                    view.hideLoading();
                }

                @Override
                public void showDialog() {
                    view.showLoading(context.getString(R.string.common_loading));
                }
            };
            httpUtils.getOrderFullDetail(orderId, observer);
            addDisposable(observer);
        }
    }

    public int getShipmentType() {
        // Expects orderDetail to be loaded.
        return orderDetail.getOrder().getShipment_type();
    }

    public void loadOwnerOrders() {
        // Expects orderDetail to be loaded. In these files it is reached only after
        // loadOrderDetail's success has stored it.
        final int ownerId = orderDetail.getCargo_owner().getId();

        BaseObserver<List<MyOrderEntity>> observer = new BaseObserver<List<MyOrderEntity>>() {
            @Override
            public void onNext(List<MyOrderEntity> myOrderEntities) {
                // Cleared and refilled so the list instance held by the view stays the same. An
                // empty reply leaves the list empty.
                if (!orders.isEmpty()) {
                    orders.clear();
                }
                orders.addAll(myOrderEntities);
                view.notifyOrdersChanged();
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }
        };
        HttpUtils.getInstance().listOrderUnderOwner(ownerId, 0, 5, OrderDetailPresenter.this.orderId, observer);
        addDisposable(observer);
    }

    public void contactOwner() {
        if (orderDetail != null) {
            // Does nothing until the detail has loaded.
            ActivityUtils.callPhone((Activity) context, orderDetail.getCargo_owner().getMob_no());
        }
    }

    public void reportLocation() {
        LocationManager.getInstance().requestLocation(new LocationManager.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                double lon = 0;
                double lat = 0;
                String address = "";
                // A null location or failed fix leaves the coordinates at 0 and the address empty,
                // and the status is still reported with those values.
                if (null != location) {
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (location.getErrorCode() == 0) {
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

                // Stays -1 while the detail is not loaded, so nothing is sent. A negative result
                // from ContractUtils.getNextStatus for the current driver status also skips the
                // report.
                int driverStatus = -1;
                int orderId = 0;
                if (orderDetail != null) {
                    orderId = OrderDetailPresenter.this.orderId;
                    driverStatus = ContractUtils.getNextStatus(orderDetail.getOrder().getDriver_status());
                }

                if (driverStatus >= 0) {
                    // Only a signature shipment moving to LEAVE_DEST is checked against the
                    // geofence. Every other transition reports directly with an empty reason.
                    if (driverStatus == DriverStatus.LEAVE_DEST.getValue() && orderDetail.getOrder().getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {
                        double toLat = orderDetail.getOrder().getTo_lat();
                        double toLon = orderDetail.getOrder().getTo_lon();
                        // Straight-line distance in metres from the fix to the order's
                        // destination. After a failed fix the start point is (0, 0).
                        final float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(toLat, toLon));
                        Logger.d((Object) ("distance====" + distance));
                        // For example, with a radius of 2000, a distance of 3500 opens the reason
                        // dialog, while 1500 reports at once with an empty reason.
                        if (distance > geoFenceRadius) {
                            final EditText editText = (EditText) LayoutInflater.from(context).inflate(R.layout.layout_destination_desc, null);
                            final CustomDialog dialog = new CustomDialog(context);
                            // Final copies are needed because the listener below is an anonymous
                            // class. Java cannot capture lat, lon, address and driverStatus, since
                            // they are reassigned above.
                            final int reportOrderId = orderId;
                            final double reportLat = lat;
                            final double reportLon = lon;
                            final String reportAddress = address;
                            final int reportStatus = driverStatus;
                            dialog.setDialogTitle(context.getString(R.string.status_destination_desc_title, geoFenceRadius / 1000))
                                    .setCustomView(editText).setSureListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String text = editText.getText().toString();
                                    // An empty reason shows a hint and keeps the dialog open, and
                                    // nothing is sent.
                                    if (TextUtils.isEmpty(text)) {
                                        view.showToast(context.getString(R.string.status_destination_err_must_hint));
                                    } else {
                                        OrderStatusObserver statusObserver = new OrderStatusObserver(OrderDetailPresenter.this, reportStatus);
                                        HttpUtils.getInstance().updateOrderStatus(reportOrderId, reportLat, reportLon, reportAddress, reportStatus, text, statusObserver);
                                        addDisposable(statusObserver);
                                        Logger.d((Object) ("text====" + text));
                                        // The dialog is dismissed only after the update request
                                        // has been issued.
                                        dialog.dismiss();
                                    }

                                }
                            }).setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling sends nothing and leaves the driver status
                                    // unchanged.
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            OrderStatusObserver statusObserver = new OrderStatusObserver(OrderDetailPresenter.this, driverStatus);
                            HttpUtils.getInstance().updateOrderStatus(orderId, lat, lon, address, driverStatus, "", statusObserver);
                            addDisposable(statusObserver);
                        }

                    } else {
                        OrderStatusObserver statusObserver = new OrderStatusObserver(OrderDetailPresenter.this, driverStatus);
                        HttpUtils.getInstance().updateOrderStatus(orderId, lat, lon, address, driverStatus, "", statusObserver);
                        addDisposable(statusObserver);
                    }
                }

            }
        });
    }

    public int getActionState() {
        // Maps the driver status to an action state. WAIT_CONFIRM gives 2, WAIT_LOAD through
        // LEAVE_DEST inclusive gives 1, and UNLOAD_COMPLETE or above gives 3. A missing detail, or
        // a status in none of these ranges, gives 0.
        if (orderDetail != null) {
            if (orderDetail.getOrder().getDriver_status() == DriverStatus.WAIT_CONFIRM.getValue()) {//等待接受
                return 2;
            } else if (orderDetail.getOrder().getDriver_status() >= DriverStatus.WAIT_LOAD.getValue() && orderDetail.getOrder().getDriver_status() <= DriverStatus.LEAVE_DEST.getValue()) {//进行中
                return 1;
            } else if (orderDetail.getOrder().getDriver_status() >= DriverStatus.UNLOAD_COMPLETE.getValue()) {//已完成
                return 3;
            }
        }
        return 0;
    }

    public int getDriverStatus() {
        // Returns 0 while the detail is not loaded.
        return orderDetail != null ? orderDetail.getOrder().getDriver_status() : 0;
    }

    boolean shouldShowAttach() {
        boolean result;
        // False when attachments are disabled, and also for a signature shipment whose driver
        // status is at or below START_TRANS. Otherwise it is true. An unloaded detail skips the
        // second test, so the result then follows showAttach.
        if (!showAttach) {
            result = false;
        } else if (orderDetail != null && orderDetail.getOrder() != null && orderDetail.getOrder().getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue() && orderDetail.getOrder().getDriver_status() <= DriverStatus.START_TRANS.getValue()) {
            result = false;
        } else {
            result = showAttach;
        }
        return result;
    }
}
