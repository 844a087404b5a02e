/*
 * Handles the result of a phone verification-code check for PhoneBindPresenter. On success it
 * stores the nation code and phone number in static BaseConfig fields and calls onHarvestRefresh.
 * On error it logs and shows the message. The dialog hooks show and hide a loading indicator
 * around the request.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.orhanobut.logger.Logger;

/**
 * 绑定手机的回调
 *
 */

public final class VerifyCodeCheckCallback extends BaseObserver {

    final PhoneBindPresenter presenter;
    final String nationCode;
    final String phoneNum;

    /**
     * 构造方法
     *
     * @param presenter  Presenter
     * @param nationCode 国家区号
     * @param phoneNum   手机号
     */
    public VerifyCodeCheckCallback(PhoneBindPresenter presenter, String nationCode, String phoneNum) {
        this.presenter = presenter;
        this.nationCode = nationCode;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onNext(Object resp) {
        // These static fields are written only on success, so a failed check leaves the previously
        // stored values unchanged.
        BaseConfig.nationCode = nationCode;
        BaseConfig.phoneNum = phoneNum;

        presenter.view.onHarvestRefresh();

    }

    @Override
    public void onError(ResponseThrowable e) {
        Logger.d("errorCode" + e.getMessage());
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
