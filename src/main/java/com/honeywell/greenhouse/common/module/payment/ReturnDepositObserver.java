/*
 * Handles the response to a deposit-return request for the presenter that created it. For the
 * balance channel the return is reported as finished at once. For any other channel the pay id
 * from the credential is saved on the presenter, so that a later status check can send it. Errors
 * show the message and also report failure.
 */
package com.honeywell.greenhouse.common.module.payment;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.PayChannel;
import com.honeywell.greenhouse.common.model.payment.PayCredential;

final class ReturnDepositObserver extends BaseObserver<PayCredential> {

    private final ReturnDepositPresenter presenter;
    /**
     * Channel passed to returnDeposit; it decides whether success is reported as soon as the
     * response arrives.
     */
    private final int channelValue;

    ReturnDepositObserver(ReturnDepositPresenter presenter, int channelValue) {
        this.presenter = presenter;
        this.channelValue = channelValue;
    }


    @Override
    public void onNext(PayCredential payCredential) {
        if (channelValue == PayChannel.BALANCE.getValue()) {
            presenter.view.onReturnSuccess();
        } else {
            payCredential.getPay_credential_response();
            presenter.payId = payCredential.getPay_id();
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.onReturnFailed();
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
