/*
 * Handles the order-detail check of whether an assessment must be signed. The result either opens
 * AssessmentCheckActivity on the returned sign page or goes straight to the presenter's location
 * report, which moves the order to its next driver status.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Intent;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.model.AssessmentResult;
import com.honeywell.greenhouse.driver.mine.ui.AssessmentCheckActivity;

/**
 * 检查是否需要电签
 */
public final class OrderDetailAssessmentObserver extends BaseObserver<AssessmentResult> {
    final OrderDetailPresenter presenter;

    public OrderDetailAssessmentObserver(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 如果需要电签，打开电签的界面
     * 如果不需要电签，开始定位并上报
     */
    @Override
    public void onNext(AssessmentResult checkResult) {
        if (checkResult.getNeed_sign_assessment()) {
            Intent intent = new Intent(presenter.context, AssessmentCheckActivity.class);
            // The sign page URL from the result travels under EXTRA_URL, and no location report
            // happens on this branch.
            intent.putExtra(AssessmentCheckActivity.EXTRA_URL, checkResult.getSign_page());
            presenter.context.startActivity(intent);
        } else {
            //开始定位并上报
            presenter.reportLocation();
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        // A failed check only shows the message, so neither signing nor reporting starts.
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }
}
