/*
 * Handles the reply to the vehicle info upload. On success it starts the finish request with a
 * FinishUploadObserver, and on success or error it deletes the presenter's temp directory. Loading
 * and error messages go to the presenter's view.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

final class UploadVehicleInfoObserver extends BaseObserver<Object> {
    UploadVehicleInfoObserver(VehicleInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        FinishUploadObserver observer;
        HttpUtils.getInstance()
                .finishUploadVrfInfo(observer = new FinishUploadObserver(presenter));
        presenter.addDisposable(observer);

        // The temp directory is deleted as soon as the vehicle info is accepted, without waiting
        // for the finish request.
        VehicleInfoPresenter.deleteTempDir(presenter);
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
        VehicleInfoPresenter.deleteTempDir(presenter);
    }

    final VehicleInfoPresenter presenter;
}
