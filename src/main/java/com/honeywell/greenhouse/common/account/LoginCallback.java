/*
 * Handles the login response. On success it stores the access token, the refresh token and the
 * phone number it was built with in preferences, shows a success toast, then calls onShareClick on
 * the presenter's view. Errors are logged at debug level with their code and message and shown as
 * a toast. The dialog hooks show and hide the view's loading indicator with the common loading
 * text.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.UserEntity;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;

public final class LoginCallback extends BaseObserver<UserEntity> {

    final LoginPresenter presenter;
    /**
     * The phone number used for this login; it is saved under "phone" on success, and the response
     * is not read for it.
     */
    final String phone;

    public LoginCallback(LoginPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onNext(UserEntity user) {

        PreferenceUtils.put("accessToken", user.getAccess_token());
        PreferenceUtils.put("refreshToken", user.getRefresh_token());
        PreferenceUtils.put("phone", phone);
        // A nonzero delta_credit, such as 5 or -5, selects the points message formatted with
        // getChangeMsg. Zero selects the plain login-success string.
        if (user.getDelta_credit() != 0) {
            presenter.view.showToast(presenter.context.getString(R.string.points_login_success, user.getChangeMsg()));
        } else {
            presenter.view.showToast(presenter.context.getString(R.string.common_login_success));
        }
        presenter.view.onShareClick();
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        Logger.d("error===" + throwable.getCode() + "==" + throwable.getMessage());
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
