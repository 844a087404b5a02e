/*
 * Handles the server reply to the driver's rating of a cargo owner for an OrderDetailPresenter,
 * using that presenter's view and context. While the request runs it shows and hides the
 * presenter's loading indicator. On success it announces any points change and refreshes the view.
 * On failure it shows the error message.
 */
package com.honeywell.greenhouse.driver.source.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.BasePointResult;
import com.honeywell.greenhouse.driver.R;

/**
 * 积分处理
 */

public final class EvaluateOwnerObserver extends BaseObserver {

    final OrderDetailPresenter presenter;

    public EvaluateOwnerObserver(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        BasePointResult result = (BasePointResult) data;
        // A zero delta means no points changed, so the toast is skipped, but the view is refreshed
        // either way.
        if (result.getDelta_credit() != 0) {
            presenter.view.showToast(presenter.context.getString(R.string.points_evaluate_success, result.getChangeMsg()));
        }
        presenter.view.refresh();
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.loading));
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }
}
