/*
 * Handles a verification-code resend for a VerifyCodePresenter. Success shows the code-sent toast,
 * and failure shows the error message without logging. No other view method is called. The dialog
 * hooks show and hide the loading indicator.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

public final class VerifyCodeResendCallback extends BaseObserver<Object> {

    final VerifyCodePresenter presenter;

    public VerifyCodeResendCallback(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The response body is ignored; any emitted value produces the toast.
     */
    @Override
    public void onNext(Object data) {
        presenter.view.showToast(presenter.context.getString(R.string.common_code_send_finish));
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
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
