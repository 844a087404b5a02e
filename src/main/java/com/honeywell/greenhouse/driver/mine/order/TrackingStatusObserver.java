/*
 * Handles the server reply to an order status update submitted by MyOrderPresenter. It keeps the
 * new status and the row index. On success it either shows the unload-complete tips or writes the
 * new status into the cached order and shows that status's text. Errors are shown as a toast, and
 * a loading dialog covers the request.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;

final class TrackingStatusObserver extends BaseObserver<Object> {

    private final MyOrderPresenter presenter;
    final int status;
    final int position;

    TrackingStatusObserver(MyOrderPresenter presenter, int status, int position) {
        super();
        this.presenter = presenter;
        this.status = status;
        this.position = position;
    }

    @Override
    public void onError(ResponseThrowable responseThrowable) {
        presenter.view.showToast(responseThrowable.getMessage());
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(Object obj) {
        // Statuses at or past UNLOAD_COMPLETE only show the tips; the cached order's driver_status
        // is left unchanged in that branch.
        if (status >= DriverStatus.UNLOAD_COMPLETE.getValue()) {
            presenter.view.showUnloadCompleteTips();
        } else {
            // The message depends on both the new status and the order's shipment type.
            String toastStr =
                    ContractUtils.getStatusText(status, presenter.orders.get(position).getShipment_type());
            // Storing the new status locally makes the next updateStatusAtLocation derive its next
            // status from this one, without a reload.
            presenter.orders.get(position).setDriver_status(status);
            presenter.view.showMessage(toastStr);
        }
    }
}
