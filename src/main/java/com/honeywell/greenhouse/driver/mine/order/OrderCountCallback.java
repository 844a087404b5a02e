/*
 * Observer for the order-count request. On success it passes the count to the presenter's view,
 * and on failure it shows the error message as a toast. It shows no loading dialog for this
 * request.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.mine.model.OrderCount;

/**
 * 运输中订单数
 */
public final class OrderCountCallback extends BaseObserver<OrderCount> {
    final UserInfoPresenter presenter;

    public OrderCountCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(OrderCount count) {
        presenter.view.showOrderCount(count.getCount());
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }
}
