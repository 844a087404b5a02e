/*
 * Applies a successful driver status update to the order detail screen. The status given at
 * construction becomes the order's driver status, and the attachment bar is re-evaluated for it.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;

final class OrderStatusObserver extends BaseObserver<Object> {

    final int status;
    final OrderDetailPresenter presenter;

    OrderStatusObserver(OrderDetailPresenter presenter, int status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void onNext(Object o) {
        // Without a loaded detail, a successful reply changes nothing.
        if (presenter.orderDetail != null) {
            // Runs before the status is overwritten, so the view receives the action state and
            // driver status from before this update.
            presenter.view.showStatusChange(presenter.getActionState(), presenter.orderDetail.getOrder().getDriver_status());
            presenter.orderDetail.getOrder().setDriver_status(status);
            presenter.view.setAttachBarVisible(presenter.shouldShowAttach());
        }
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
