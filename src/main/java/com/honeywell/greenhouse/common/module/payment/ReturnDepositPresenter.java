/*
 * Starts deposit-return requests and their status checks, each with its own observer registered on
 * the presenter. The two calls depend on their order. On non-balance channels, returnDeposit's
 * observer fills payId. checkReturnResult sends whatever payId holds, which is 0 until then.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;

public final class ReturnDepositPresenter extends BasePresenter<Object, ReturnDepositContract.ReturnDepositView> {

    /**
     * Package-visible so ReturnDepositObserver can write it and checkReturnResult can read it.
     */
    int payId;

    public ReturnDepositPresenter(Context context, ReturnDepositContract.ReturnDepositView view) {
        super(context, view);
    }

    protected void returnDeposit(int channel, double amount, int orderId) {
        ReturnDepositObserver observer = new ReturnDepositObserver(this, channel);
        RetrofitHelper.getInstance().returnDeposit(orderId, amount, channel, observer);
        addObserver(observer);
    }

    protected void checkReturnResult() {
        PayStatusObserver observer = new PayStatusObserver(this);
        RetrofitHelper.getInstance().checkReturnResult(payId, observer);
        addObserver(observer);
    }


}
