/*
 * Holds the state the mileage observers share, including the page counter that
 * MileagePointObserver resets to 0 and MileageHistoryMoreObserver decrements on failure.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;

public final class MileageHistoryPresenter extends BasePresenter<Object, MileageContract.MileageView> {

    /**
     * 当前页
     */
    public int pageIndex = 0;

    public MileageHistoryPresenter(Context context, MileageContract.MileageView view) {
        super(context, view);
    }
}
