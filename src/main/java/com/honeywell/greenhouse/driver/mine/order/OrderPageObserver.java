/*
 * Receives a further page of assigned orders for TransOrderPresenter and appends it to the shared
 * orders list that refreshOrders fills with the first page. No loading dialog appears, because
 * both dialog hooks are empty.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

public final class OrderPageObserver extends BaseObserver {

    final TransOrderPresenter presenter;

    public OrderPageObserver(TransOrderPresenter presenter2) {
        presenter = presenter2;
    }

    @Override
    public final void showDialog() {

    }

    @Override
    public final void hideDialog() {

    }

    @Override
    public final void onError(ResponseThrowable error) {
        presenter.view.showToast(error.getMessage());
        presenter.view.finishLoadMoreWithError();
        // pageIndex is lowered by one after a failure, so the counter does not count the page that
        // failed to load.
        presenter.pageIndex--;
    }

    @Override
    public final void onNext(Object result) {
        List<MyOrderEntity> o = (List<MyOrderEntity>) result;
        presenter.orders.addAll(o);
        // A page shorter than 10, the page size refreshOrders also uses, is taken as the last one.
        // With 7 orders finishLoadMore(true) is called; with 10, finishLoadMore(false).
        if (o.size() < 10) {
            presenter.view.finishLoadMore(true);
        } else {
            presenter.view.finishLoadMore(false);
        }
        presenter.view.lazyLoad();
    }
}
