/*
 * Handles the answer to an order's assessment check for one row of the driver's order list. If the
 * result says an assessment must be signed, it opens AssessmentCheckActivity on the returned sign
 * page. Otherwise it starts the location-based status update for that row through
 * MyOrderPresenter.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Intent;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.model.AssessmentResult;
import com.honeywell.greenhouse.driver.mine.ui.AssessmentCheckActivity;

/**
 * 说明：检查测评状态回调。
 */

public final class AssessmentCheckObserver extends BaseObserver {

    private final MyOrderPresenter presenter;
    /**
     * Index into presenter.orders; it is handed on unchanged to updateStatusAtLocation.
     */
    private final int position;

    public AssessmentCheckObserver(MyOrderPresenter presenter, int position) {
        super();
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(Object o) {
        AssessmentResult result = (AssessmentResult) o;
        // When signing is required, the status update is not started here; the driver is sent to
        // the sign page instead.
        if (result.getNeed_sign_assessment()) {
            Intent intent = new Intent(presenter.context, AssessmentCheckActivity.class);
            intent.putExtra(AssessmentCheckActivity.EXTRA_URL, result.getSign_page());
            presenter.context.startActivity(intent);
        } else {
            presenter.updateStatusAtLocation(position);
        }
    }

    @Override
    public void onError(ResponseThrowable responseThrowable) {
        presenter.view.showToast(responseThrowable.getMessage());
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void showDialog() {
        // The loading indicator lives on the presenter's view, so this observer holds no UI of its
        // own.
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }
}
