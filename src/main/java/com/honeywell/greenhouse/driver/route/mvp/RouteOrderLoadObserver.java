/*
 * Replaces the content of OrderPresenter's order list with the first page, in place, so the
 * reference the view got in start stays current. It then redraws the list and sets the refresh
 * state from the page size. On failure it shows the error and calls setRefreshing(false).
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

public final  class  RouteOrderLoadObserver extends BaseObserver<Object> {

    final OrderPresenter presenter;

    public RouteOrderLoadObserver(OrderPresenter outer) {
        super();
           presenter =outer;
    }

    @Override
    public void onNext(Object t) {
        List<MyOrderEntity> orders = (List<MyOrderEntity>) t;
        presenter.orders.clear();
        presenter.orders.addAll(orders);
        presenter.view.notifyDataChanged();

        // Example: 3 orders passes true to setRefreshing, while 10 orders passes false.
        if (orders.size() < 10) {
            presenter.view.setRefreshing(true);
        } else {
            presenter.view.setRefreshing(false);
        }
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
        presenter.view.setRefreshing(false);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

}
