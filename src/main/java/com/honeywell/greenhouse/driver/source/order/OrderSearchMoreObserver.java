/*
 * Handles a load-more page of order search results for an OrderSearchPresenter and updates that
 * presenter's view. Each page is appended, and load-more is switched by whether the page held
 * fewer than ten orders. On failure the error is shown, lazyLoad is called and the presenter's
 * page index is stepped back by one. No loading dialog is shown.
 */
package com.honeywell.greenhouse.driver.source.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 加载更多订单结果处理
 */

public final class OrderSearchMoreObserver extends BaseObserver {

    final OrderSearchPresenter presenter;

    public OrderSearchMoreObserver(OrderSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        List<MyOrderEntity> orders = (List<MyOrderEntity>) data;
        presenter.view.appendOrders(orders);
        // Ten matches the page size that OrderSearchPresenter passes to searchOrder.
        if (orders.size() < 10) {
            presenter.view.setLoadMoreEnabled(true);
        } else {
            presenter.view.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.lazyLoad();
        // Writes the presenter's shared public page counter, which searchOrders resets to 0.
        presenter.pageIndex--;
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }
}
