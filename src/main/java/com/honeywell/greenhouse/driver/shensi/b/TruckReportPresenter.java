/*
 * Holds the view and context that QueryReportStatusObserver, ReportSubmitObserver and
 * CancelReportObserver read when their replies arrive.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;

public final class TruckReportPresenter extends BasePresenter<Object, ReportContract.ReportView> {


    public TruckReportPresenter(Context context, ReportContract.ReportView view) {
        super(context, view);
    }
}
