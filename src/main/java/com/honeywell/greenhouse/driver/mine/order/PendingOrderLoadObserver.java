/*
 * Handles one load-more page of pending orders: it appends the page to the presenter's
 * pendingOrders and tells the view whether more pages remain, or reports an error and rolls the
 * offset back.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 待确认列表翻页查询回调
 */

public final class PendingOrderLoadObserver extends BaseObserver {

    private final PendingOrderPresenter presenter;

    public PendingOrderLoadObserver(PendingOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        List<MyOrderEntity> list = (List<MyOrderEntity>) o;
        // The page is appended to pendingOrders; the view gets only the finishLoadMore flag from
        // this method.
        presenter.pendingOrders.addAll(list);

        // Pages hold 10 orders, so any shorter page, such as 4 items, ends paging with
        // finishLoadMore(true).
        if (list.size() < 10) {
            // no more data
            presenter.view.finishLoadMore(true);
        } else {
            presenter.view.finishLoadMore(false);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onError(ResponseThrowable responseThrowable) {
        presenter.view.showMessage(responseThrowable.getMessage());
        presenter.view.finishLoadMoreWithError();
        // On failure the shared pageOffset is lowered by one, for example from 2 back to 1.
        presenter.pageOffset--;
    }
}
