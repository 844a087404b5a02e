/*
 * Fetches the wallet balance and hands the view both the total and the spendable part. The view
 * and context come from BasePresenter. pageIndex is package-visible state that the history
 * observers change directly.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.WalletBalance;

public final class WalletPresenter extends BasePresenter<Object, WalletContract.WalletView> {
    int pageIndex = 0;

    public WalletPresenter(Context context, WalletContract.WalletView view) {
        super(context, view);
    }

    /**
     * Builds an observer that shows a loading dialog around the request. It then passes the
     * observer to RetrofitHelper and registers it with the base presenter.
     */
    public final void loadBalance() {
        BaseObserver observer = new BaseObserver() {
            @Override
            public void onNext(Object data) {
                WalletBalance walletBalance = (WalletBalance) data;
                view.showTotalMoney(walletBalance.getBalance());
                // The spendable amount is the balance minus the frozen part. For example, a
                // balance of 100 with 30 frozen shows 100 as the total and 70 as available.
                view.showBalance(walletBalance.getBalance() - walletBalance.getFreeze_balance());
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }
        };
        RetrofitHelper.getInstance().getTotalMoney(observer);
        addObserver(observer);
    }
}
