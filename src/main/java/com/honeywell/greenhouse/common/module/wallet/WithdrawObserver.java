/*
 * Handles the answer to a withdrawal request made through a WithdrawPresenter and tells its view
 * whether the payment went through. A loading dialog built from the presenter's context covers the
 * request. Errors appear only as a toast, with neither the success nor the failure callback.
 */
package com.honeywell.greenhouse.common.module.wallet;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.WithdrawResult;

final class WithdrawObserver extends BaseObserver {
    final WithdrawPresenter presenter;

    WithdrawObserver(WithdrawPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // Any pay status other than 2 is reported as a failure.
        WithdrawResult result = (WithdrawResult) data;
        // pay status 2 marks a completed withdrawal
        if (result.getPay_status() == 2) {
            presenter.view.showWithdrawSuccess();
        } else {
            presenter.view.showWithdrawFailure();
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }
}
