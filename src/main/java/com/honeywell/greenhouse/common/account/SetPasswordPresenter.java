/*
 * Presenter for setting a password, bound to a ScanView, that holds the verification code taken
 * from the launching Activity's intent.
 */
package com.honeywell.greenhouse.common.account;

import android.app.Activity;
import android.content.Context;

import com.honeywell.greenhouse.common.mvp.contract.ScanContract;
import com.honeywell.greenhouse.common.base.BasePresenter;

public final class SetPasswordPresenter extends BasePresenter<Object,ScanContract.ScanView> {
    public SetPasswordPresenter(Context context,ScanContract.ScanView view) {
        super(context,view);
        verifyCode = ((Activity)this.context).getIntent().getStringExtra("verifyCode");

    }


    /**
     * This is assigned "" before the constructor body runs, then overwritten by getStringExtra,
     * which gives null if no "verifyCode" extra was passed.
     */
    public String verifyCode = "";


}
