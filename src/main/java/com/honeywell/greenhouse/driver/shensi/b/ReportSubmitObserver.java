/*
 * Handles the reply to a report submission for the given TruckReportPresenter. The name comes from
 * the constructor, while the id and announce time come from the reply. All three go into a single
 * showReportSubmitted call, and errors show the message as a toast.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.EmptyTruckReportResp;

public final class ReportSubmitObserver extends BaseObserver {

    final TruckReportPresenter presenter;
    /**
     * Kept only so it can be passed back to the view on success.
     */
    final String name;

    public ReportSubmitObserver(TruckReportPresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void onNext(Object resp) {
        //显示成功公告
        EmptyTruckReportResp reportResp = (EmptyTruckReportResp)resp;
        presenter.view.showReportSubmitted(
                reportResp.getId(),
                name,
                reportResp.getAnnounced_at());
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }
}
