/*
 * Handles the result of deleting an unload point for an UnloadPointsPresenter. Success calls
 * onChartRefresh on the view. Failure shows the error message as a toast without logging it. The
 * dialog hooks show and hide the loading indicator.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

public final class UnloadPointDeleteCallback extends BaseObserver<Object> {

    final UnloadPointsPresenter presenter;

    public UnloadPointDeleteCallback(UnloadPointsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ResponseThrowable throwable) {

        presenter.view.showToast(throwable.getMessage());
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    /**
     * The response body is not read; any emitted value only triggers the refresh.
     */
    @Override
    public void onNext(Object data) {
        presenter.view.onChartRefresh();
    }
}
