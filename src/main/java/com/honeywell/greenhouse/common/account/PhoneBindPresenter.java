/*
 * Presenter for binding a phone number that adds nothing to BasePresenter. VerifyCodeCheckCallback
 * reads its view and context to report results.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Context;

import com.honeywell.greenhouse.common.mvp.contract.HarvestContract;
import com.honeywell.greenhouse.common.base.BasePresenter;

/**
 * 绑定手机的Presenter
 *
 *
 */

public final class PhoneBindPresenter extends BasePresenter<Object, HarvestContract.HarvestView> {

    /**
     * 绑定手机号Presenter对象
     *
     * @param context  Activity Context
     * @param view     View
     */
    public PhoneBindPresenter(Context context, HarvestContract.HarvestView view) {
        super(context, view);
    }

}
