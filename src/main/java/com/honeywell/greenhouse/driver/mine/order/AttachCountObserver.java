/*
 * Handles the reply to the presenter's type-1 attachment count request. It adds up the counts,
 * hands the total to the view, and only then starts loading the cargo owner's other orders, so
 * that list waits on this request succeeding.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.AttachCount;
import com.honeywell.greenhouse.driver.R;

import java.util.List;

final class AttachCountObserver extends BaseObserver<Object> {
    final OrderDetailPresenter presenter;

    AttachCountObserver(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        int signCount = 0;
        // Unchecked cast, so the reply must be a list of AttachCount. Counts 2 and 3 show 5, and
        // an empty list shows 0.
        final List<AttachCount> attachCounts = (List<AttachCount>) o;
        for (AttachCount item : attachCounts) {
            signCount += item.getCount();
        }
        presenter.view.showAttachCount(signCount);
        // Reached only on success. onError just shows a toast, so after an error the owner's order
        // list is not loaded on this path.
        presenter.loadOwnerOrders();
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }
}
