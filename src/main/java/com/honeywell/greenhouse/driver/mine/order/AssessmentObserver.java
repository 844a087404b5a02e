/*
 * Handles the reply to an assessment check made for the order at position index in the presenter's
 * orders. While the request runs, a loading indicator is shown through the presenter's view.
 * Failures appear as a toast.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Intent;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.model.AssessmentResult;
import com.honeywell.greenhouse.driver.mine.ui.AssessmentCheckActivity;

public final class AssessmentObserver extends BaseObserver {

    final TransOrderPresenter presenter;
    final int index;

    public AssessmentObserver(TransOrderPresenter presenter2, int idx) {
        presenter = presenter2;
        index = idx;
    }

    @Override
    public final void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public final void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public final void onError(ResponseThrowable error) {
        presenter.view.showToast(error.getMessage());
    }

    /**
     * If the result says an assessment must be signed, the driver is sent to
     * AssessmentCheckActivity with the sign page URL and no location is reported. Only otherwise
     * does the flow go on to reportLocation for the same index.
     */
    @Override
    public final void onNext(Object response) {
        AssessmentResult result = (AssessmentResult) response;
        if (result.getNeed_sign_assessment()) {
            Intent intent = new Intent(presenter.context, AssessmentCheckActivity.class);
            intent.putExtra(AssessmentCheckActivity.EXTRA_URL, result.getSign_page());
            presenter.context.startActivity(intent);
        } else {
            presenter.reportLocation(index);
        }
    }
}
