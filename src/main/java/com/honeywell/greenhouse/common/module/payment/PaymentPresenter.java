/*
 * Sends deposit and payment-status requests through RetrofitHelper and reports the outcomes to the
 * payment view. deposit either finishes at once for balance payments or stores the payId from the
 * returned credential. checkDepositResult later queries that payId, so it must follow a successful
 * non-balance deposit. Both requests show a loading dialog, toast errors and register their
 * observer with the base presenter.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.PayChannel;
import com.honeywell.greenhouse.common.model.payment.PayCredential;
import com.honeywell.greenhouse.common.model.payment.PayResult;

public final class PaymentPresenter extends BasePresenter<Object, PaymentContract.PaymentView> {
    /**
     * Shared between deposit and checkDepositResult; it stays 0 until a non-balance deposit
     * response arrives.
     */
    int payId;

    public PaymentPresenter(Context context, PaymentContract.PaymentView view) {
        super(context, view);
    }

    /**
     * channel is final because the anonymous observer reads it when the response arrives.
     */
    protected void deposit(final int channel, double amount, int orderId) {
        BaseObserver observer = new BaseObserver() {
            @Override public void onNext(Object data) {
                // The cast assumes the deposit response body is a PayCredential.
                PayCredential credential = (PayCredential) data;
                // A balance payment is treated as complete as soon as the server answers, so no
                // status check follows.
                if (channel == PayChannel.BALANCE.getValue()) {
                    view.onPaySuccess();
                } else {
                    credential.getPay_credential_response();
                    //拿到payId，访问checkDepositResult 检查是否支付成功
                    payId = credential.getPay_id();
                }
            }

            @Override public void onError(ResponseThrowable throwable) {
                view.showToast(throwable.getMessage());
            }

            @Override public void hideDialog() {
                view.hideLoading();
            }

            @Override public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }
        };
        RetrofitHelper.getInstance().deposit(orderId, amount, channel, observer);
        addObserver(observer);
    }

    protected void checkDepositResult() {
        BaseObserver observer = new BaseObserver() {
            @Override public void onNext(Object data) {
                // pay_status 为 2 时视为支付成功
                if (((PayResult) data).getPay_status() == 2) {
                    view.onPaySuccess();
                }
            }

            @Override public void onError(ResponseThrowable throwable) {
                view.showToast(throwable.getMessage());
            }

            @Override public void hideDialog() {
                view.hideLoading();
            }

            @Override public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }
        };
        // Uses the payId captured by the latest deposit response.
        RetrofitHelper.getInstance().checkDepositResult(payId, observer);
        addObserver(observer);
    }
}
