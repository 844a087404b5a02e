/*
 * Turns the reply to a cancel-report request into a true or false result on the ReportView of the
 * given TruckReportPresenter. On failure it shows the error message as a toast; no loading dialog
 * is shown.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.CancelReportResp;

public final class CancelReportObserver extends BaseObserver {

    final TruckReportPresenter presenter;

    public CancelReportObserver(TruckReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void onNext(Object resp) {
        CancelReportResp reportResp = (CancelReportResp) resp;
        // A null reply is reported as a failed cancel rather than throwing.
        if(reportResp != null) {
            presenter.view.showCancelResult(reportResp.isValue());
        } else {
            presenter.view.showCancelResult(false);
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }
}
