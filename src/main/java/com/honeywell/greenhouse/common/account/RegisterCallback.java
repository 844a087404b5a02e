/*
 * Handles the registration response for a RegisterPresenter. The access token, the refresh token
 * and the phone passed in are written to preferences, a register-success toast is shown, and the
 * view's onRecommendRefresh is called. Errors are logged at error level with code and message and
 * shown as a toast.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.UserEntity;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;

public final class RegisterCallback extends BaseObserver<UserEntity> {

    final RegisterPresenter presenter;
    final String phone;

    public RegisterCallback(RegisterPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onNext(UserEntity user) {

        // Tokens and phone are saved before any view call, so they stay stored even if a later
        // view step throws.
        PreferenceUtils.put("accessToken", user.getAccess_token());
        PreferenceUtils.put("refreshToken", user.getRefresh_token());
        PreferenceUtils.put("phone", phone);
        presenter.view.showToast(presenter.context.getString(R.string.common_register_success));


        presenter.view.onRecommendRefresh();
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        Logger.e("error==" + throwable.getCode() + " msg==" + throwable.getMessage(), new Object[0]);
        presenter.view.showToast(throwable.getMessage());

    }

    /**
     * Both loading hooks go through the presenter's view, and showing uses the common loading
     * text.
     */
    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }
}
