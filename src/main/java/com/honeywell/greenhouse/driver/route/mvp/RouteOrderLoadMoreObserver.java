/*
 * Appends the next page of a route's orders to OrderPresenter's list, sets load-more from the page
 * size and asks the view to redraw. No dialog is shown for this request. On failure it shows the
 * error, marks the load-more as failed and steps the page counter back.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

public final  class  RouteOrderLoadMoreObserver extends BaseObserver<Object> {

    final OrderPresenter presenter;

    public RouteOrderLoadMoreObserver(OrderPresenter outer) {
        super();
           presenter =outer;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: the response body must be a List of MyOrderEntity.
        List<MyOrderEntity> orders = (List<MyOrderEntity>) t;
        presenter.orders.addAll(orders);
        // Fewer than 10 orders passes true to setLoadMoreEnabled and 10 or more passes false.
        if (orders.size() < 10) {
            presenter.view.setLoadMoreEnabled(true);
        } else {
            presenter.view.setLoadMoreEnabled(false);
        }
        presenter.view.notifyDataChanged();
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
        presenter.view.showLoadMoreError();
        // 加载失败，页码回退
        presenter.page--;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

}
