/*
 * Loads the rating for one of the driver's own orders and hands the updated order to the detail
 * view. The caller must set myOrder before start(), because loadOrderDetail does nothing while it
 * is null. The reply's rating is written into that same object, which is then passed to
 * showMyOrder. The request's observer is registered through addDisposable, and its loading
 * indicator is shown and hidden around the call.
 */
package com.honeywell.greenhouse.driver.source.order;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.model.OrderDetailEntity;

/**
 * 订单详情presenter
 */
public final class OrderDetailPresenter extends BasePresenter<Object, OrderDetailContract.OrderDetailView> {

    /**
     * Set from outside before start and changed in place when the reply arrives, so any holder of
     * this object sees the new rating.
     */
    public MyOrderEntity myOrder;
    public OrderFullDetailEntity orderDetail;


    public OrderDetailPresenter(Context context, OrderDetailContract.OrderDetailView view) {
        super(context, view);

    }

    @Override
    public void start() {
        super.start();
        loadOrderDetail();
    }


    public void loadOrderDetail() {
        if (myOrder != null) {
            BaseObserver observer = new BaseObserver() {
                @Override
                public void onNext(Object data) {
                    OrderDetailEntity orderDetailEntity = (OrderDetailEntity) data;
                    // Only the owner's average rating is copied from the reply; every other field
                    // of myOrder keeps its value.
                    myOrder.setCargo_owner_avg_rating(orderDetailEntity.getRating());
                    view.showMyOrder(myOrder);
                }

                @Override
                public void onError(ResponseThrowable e) {
                    view.showToast(e.getMessage());
                }

                @Override
                public void showDialog() {
                    view.showLoading(context.getString(R.string.loading));
                }

                @Override
                public void hideDialog() {
                    view.hideLoading();
                }
            };

            HttpUtils.getInstance().getOrderDetail(myOrder.getOrder_id(), observer);
            addDisposable(observer);
        }
    }
}
