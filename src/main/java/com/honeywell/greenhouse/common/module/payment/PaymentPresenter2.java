package com.honeywell.greenhouse.common.module.payment;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;

public final class PaymentPresenter2 extends BasePresenter<Object, ReturnDepositContract.ReturnDepositView> {

    int payId;

    public PaymentPresenter2(Context context, ReturnDepositContract.ReturnDepositView view) {
        super(context, view);
    }


}
