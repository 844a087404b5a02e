/*
 * Holds only the context and WithdrawView set by BasePresenter. WithdrawObserver reads both to
 * report results and to show loading.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;

public final class WithdrawPresenter extends BasePresenter<Object, WithdrawContract.WithdrawView> {

    public WithdrawPresenter(Context context, WithdrawContract.WithdrawView view) {
        super(context, view);
    }
}
