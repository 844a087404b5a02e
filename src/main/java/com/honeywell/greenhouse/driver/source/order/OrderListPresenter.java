/*
 * Drives the screen that shows one order's full detail followed by the same cargo owner's other
 * orders. The Activity's Intent supplies the order id and whether the list is shown. Requests are
 * chained. The detail reply is stored in orderDetail, then the owner's order count is fetched,
 * then up to five of the owner's other orders. Those orders replace the contents of the shared
 * orders list before the view is told to refresh. PickOrderTask reads orderDetail and orderId when
 * taking the order.
 */
package com.honeywell.greenhouse.driver.source.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.model.OtherCount;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情及货主其他订单presenter
 */
public final class OrderListPresenter extends BasePresenter<Object, OrderListContract.OrderListView> {

    /**
     * Read from the Intent extra "showList" and true when the extra is absent.
     */
    private boolean showList = true;
    /**
     * The same list instance is handed to the view in start and later refilled in place, so
     * refreshList shows new data without giving the view a new list.
     */
    List<MyOrderEntity> orders;
    public OrderFullDetailEntity orderDetail;
    /**
     * Is -1 when the Intent has no order_id; start and hideLoading only request detail for values
     * above zero.
     */
    public int orderId = -1;

    // 错误码为14002时关闭当前页面
    static void finishIfOrderGone(OrderListPresenter presenter, ResponseThrowable throwable) {
        // Both calls cast context to Activity, so this only works for a presenter built with an
        // Activity; any other code leaves the screen open.
        if (throwable.getCode() == 14002) {
            ((Activity) presenter.context).finish();
            ((Activity) presenter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    public OrderListPresenter(Context context, OrderListContract.OrderListView view) {
        super(context, view);
        // The constructor casts context to Activity to read its Intent, so it must be given an
        // Activity.
        Intent intent = ((Activity) context).getIntent();
        showList = intent.getBooleanExtra("showList", true);
        orderId = intent.getIntExtra("order_id", -1);
        orders = new ArrayList<>();
    }

    @Override
    public void start() {
        super.start();
        if (showList) {
            view.showOrderList(orders);
        }
        if (orderId > 0) {
            loadOrderDetail(orderId);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (orderId > 0) {
            loadOrderDetail(orderId);
        }

    }

    public void loadOwnerOrders() {
        BaseObserver o = new BaseObserver() {
            @Override
            public void onNext(Object data) {
                List<MyOrderEntity> odrs = (List<MyOrderEntity>) data;
                // Replaces instead of appending, so loading the list again does not duplicate
                // entries.
                if (!orders.isEmpty()) {
                    orders.clear();
                }
                orders.addAll(odrs);
                view.refreshList();
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }
        };
        // Without a loaded detail, the request goes out with -1 for both the owner and the order
        // to leave out.
        int ownerId = -1;
        int exceptOrderId = -1;
        if (orderDetail != null) {
            ownerId = orderDetail.getCargo_owner().getId();
            exceptOrderId = orderId;
        }
        // Asks for page 0 with five items and passes the current orderId as the order to exclude.
        HttpUtils.getInstance().listOrderUnderOwner(ownerId, 0, 5, exceptOrderId, o);
        addDisposable(o);
    }

    public void loadOrderDetail(int orderId) {

        // A negative id sends no request.
        if (orderId >= 0) {
            BaseObserver observer = new BaseObserver() {
                @Override
                public void onNext(Object data) {
                    OrderFullDetailEntity entity = (OrderFullDetailEntity) data;
                    orderDetail = entity;
                    view.showOrderDetail(entity);
                    // The count is fetched only after orderDetail is stored, because
                    // loadOwnerOrderCount reads the owner id from it.
                    loadOwnerOrderCount();
                }

                @Override
                public void onError(ResponseThrowable e) {

                    view.showToast(e.getMessage());
                    // Same close-on-14002 rule as finishIfOrderGone, applied inline.
                    if (e.getCode() == 14002) {
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }

                @Override
                public void showDialog() {
                    view.showLoading(context.getString(R.string.common_loading));
                }

                @Override
                public void hideDialog() {
                    view.hideLoading();
                }
            };
            HttpUtils.getInstance().getOrderFullDetail(orderId, observer);
            addDisposable(observer);
        }

    }

    private void loadOwnerOrderCount() {
        BaseObserver o = new BaseObserver() {
            @Override
            public void onNext(Object data) {
                OtherCount otherCount = (OtherCount) data;
                view.showOrderCount(otherCount.getCount());
                // The owner's order list is loaded only after a successful count, which ends the
                // chain that loadOrderDetail starts.
                loadOwnerOrders();
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
                if (e.getCode() == 14002) {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }
        };
        int ownerId = -1;
        int exceptOrderId = -1;
        if (orderDetail != null) {
            ownerId = orderDetail.getCargo_owner().getId();
            exceptOrderId = orderId;
        }
        HttpUtils.getInstance().getOrderCountUnderOwner(ownerId, exceptOrderId, o);
        addDisposable(o);
    }
}
