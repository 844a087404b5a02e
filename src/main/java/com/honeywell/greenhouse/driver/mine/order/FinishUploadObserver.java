/*
 * Last step of the vehicle info upload chain: it shows the presenter's loading dialog while the
 * finish request runs, shows the error message as a toast on failure, and calls the view's onDone
 * on success.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;

final class FinishUploadObserver extends BaseObserver<Object> {
    FinishUploadObserver(VehicleInfoPresenter presenter) {
        this.presenter = presenter;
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
    public final void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public final void onNext(Object o) {
        presenter.view.onDone();
    }

    /**
     * This is the same presenter the earlier observers used, so every step reports to one view.
     */
    final VehicleInfoPresenter presenter;
}
