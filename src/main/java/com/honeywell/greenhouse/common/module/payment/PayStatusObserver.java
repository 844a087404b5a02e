/*
 * Receives the result of a deposit-return status query and turns it into calls on the view of the
 * presenter that created it. A pay status of 2 reports success, and any other status reports
 * failure. A request error becomes a toast with the error message. The loading-dialog hooks show
 * and hide the view's spinner.
 */
package com.honeywell.greenhouse.common.module.payment;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.payment.PayResult;

final class PayStatusObserver extends BaseObserver<PayResult> {

    private final ReturnDepositPresenter presenter;

    PayStatusObserver(ReturnDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(PayResult payResult) {
        if (payResult.getPay_status() == 2) presenter.view.onReturnSuccess();
        else presenter.view.onReturnFailed();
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
