/*
 * Applies the reply to a driver status update sent by TransOrderPresenter.updateOrderStatus for
 * the order at position index. The requested status decides what follows. Statuses from
 * UNLOAD_COMPLETE upward lead to the receipts screen or the unload tips; lower ones are written
 * into the cached order and announced.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;

final class StatusUpdateObserver extends BaseObserver<Object> {

    final TransOrderPresenter presenter;
    final int status;
    final int index;

    StatusUpdateObserver(TransOrderPresenter presenter2, int status_, int idx) {
        presenter = presenter2;
        status = status_;
        index = idx;
    }

    @Override
    public final void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public final void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public final void onError(ResponseThrowable error) {
        presenter.view.showToast(error.getMessage());
    }

    @Override
    public final void onNext(Object l) {
        // In this branch the cached order's driver_status is left unchanged. Signature shipments
        // open their receipts by order id; all others show the unload complete tips.
        if (status >= DriverStatus.UNLOAD_COMPLETE.getValue()) {
            if (presenter.orders.get(index).getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {
                presenter.view.openReceipts(presenter.orders.get(index).getOrder_id());
            } else {
                presenter.view.showUnloadCompleteTips();
            }

        } else {
            String status_ = ContractUtils.getStatusText(status, presenter.orders.get(index).getShipment_type());
            // Storing the new status in the cached order means the next reportLocation works out
            // the following step from it.
            presenter.orders.get(index).setDriver_status(status);
            presenter.view.showMessage(status_);
        }
    }
}
