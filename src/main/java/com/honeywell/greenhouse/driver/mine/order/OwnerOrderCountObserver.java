/*
 * Second step of the order detail loading chain. It shows how many orders the cargo owner has,
 * then starts the attachment and receipt counts, or the owner order list when attachments are
 * hidden.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.source.model.OtherCount;

final class OwnerOrderCountObserver extends BaseObserver<Object> {

    final OrderDetailPresenter presenter;

    OwnerOrderCountObserver(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        final OtherCount owenerOrderCount = (OtherCount) o;
        presenter.view.showOrderCount(owenerOrderCount.getCount());
        // Reached only on success. After an error, the later steps of the chain do not run.
        OrderDetailPresenter.loadAttachCountsOrOwnerOrders(presenter);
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
