/*
 * Handles the result of setting a password for a SetPasswordPresenter. Success shows the
 * set-password toast and then calls onScanComplete on the view. Failure logs the code and message
 * at debug level and shows the message as a toast. The dialog hooks show and hide the view's
 * loading indicator.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.orhanobut.logger.Logger;

public final class PasswordResetCallback extends BaseObserver<Object> {

    final SetPasswordPresenter presenter;

    public PasswordResetCallback(SetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The response body is ignored, so any emitted value counts as success.
     */
    @Override
    public void onNext(Object data) {
        presenter.view.showToast(presenter.context.getString(R.string.common_set_pwd_success));
        presenter.view.onScanComplete();
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        Logger.d("error== " + throwable.getCode() + "==" + throwable.getMessage());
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
