/*
 * Handles one load-more page of the driver's orders: it appends the page to the presenter's shared
 * list, passes the page to the view, and tells the view whether paging has ended.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 说明：我的订单翻页查询回调
 */

public final class MyOrderLoadObserver extends BaseObserver {

    private final MyOrderPresenter presenter;

    public MyOrderLoadObserver(MyOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onNext(Object o) {
        List<MyOrderEntity> list = (List<MyOrderEntity>) o;
        // Appends rather than replaces, so earlier pages stay in presenter.orders and list
        // positions keep matching the rows already shown.
        presenter.orders.addAll(list);
        presenter.view.showMoreOrders(list);
        // Pages hold 10 orders, so a short page is the last one: 7 results give
        // finishLoadMore(true), and exactly 10 give false.
        if (list.size() < 10) {
            // no more data
            presenter.view.finishLoadMore(true);
        } else {
            presenter.view.finishLoadMore(false);
        }
    }

    @Override
    public void onError(ResponseThrowable responseThrowable) {
        presenter.view.showToast(responseThrowable.getMessage());
        presenter.view.finishLoadMoreWithError();
        // Lowers the shared offset by one after a failed page, for example from 3 back to 2.
        presenter.pageOffset--;
    }
}
