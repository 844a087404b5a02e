/*
 * Presenter for registration, bound to a RecommendView, that keeps the verification code from the
 * launching intent.
 */
package com.honeywell.greenhouse.common.account;

import android.app.Activity;
import android.content.Context;

import com.honeywell.greenhouse.common.mvp.contract.RecommendContract;
import com.honeywell.greenhouse.common.base.BasePresenter;

public final class RegisterPresenter extends BasePresenter<Object, RecommendContract.RecommendView> {

    public RegisterPresenter(Context context, RecommendContract.RecommendView view) {
        super(context, view);
        // The context must be an Activity, or the cast throws. Field initializers run before this
        // body, so the "" default is replaced. The result is null if no "verifyCode" extra was
        // passed.
        verifyCode = ((Activity) this.context).getIntent().getStringExtra("verifyCode");
    }


    public String verifyCode = "";

}
