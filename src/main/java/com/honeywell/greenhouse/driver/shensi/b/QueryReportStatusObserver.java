/*
 * Passes the report status reply unchanged to the ReportView of the given TruckReportPresenter, or
 * shows the error message as a toast. No loading dialog is shown.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.QueryReportStatusResp;

public final class QueryReportStatusObserver extends BaseObserver {

    final TruckReportPresenter presenter;

    public QueryReportStatusObserver(TruckReportPresenter presenter) {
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
        QueryReportStatusResp reportResp = (QueryReportStatusResp) resp;
        // A null reply is passed on as null.
        presenter.view.showReportStatus(reportResp);
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }
}
