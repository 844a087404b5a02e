/*
 * Handles the reply to adding a vehicle for VehicleInfoSubmitPresenter, with a loading dialog
 * wrapping the request. Both success and failure delete the presenter's temp folder. That folder
 * holds the compressed copies made by submitVehicleInfo, so they are removed on either outcome.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;

final class VehicleInfoSubmitObserver extends BaseObserver {

    final VehicleInfoSubmitPresenter presenter;

    /**
     * Package-private constructor; registVehicleInfo builds it.
     */
    VehicleInfoSubmitObserver(VehicleInfoSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        //删除临时文件夹
        VehicleInfoSubmitPresenter.deleteTempDir(presenter);
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public void onNext(Object resp) {
        presenter.view.showSubmitSuccess();
        //删除临时文件夹
        VehicleInfoSubmitPresenter.deleteTempDir(presenter);
    }
}
