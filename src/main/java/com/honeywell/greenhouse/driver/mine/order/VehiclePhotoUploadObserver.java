/*
 * Takes the result of the photo upload, stores it on the presenter and writes each photo's file id
 * into the vehicle info, then starts the vehicle info upload with an UploadVehicleInfoObserver. A
 * null or empty result shows a failure toast and stops the chain there. An error shows its message
 * and deletes the temp directory.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.text.TextUtils;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

import java.util.List;

public final class VehiclePhotoUploadObserver extends BaseObserver<Object> {

    public VehiclePhotoUploadObserver(VehicleInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        // The result is cast unchecked to the uploaded file list and kept on the presenter, where
        // findFid reads it.
        List<UploadFileResp> list = (List<UploadFileResp>) o;
        presenter.uploadFiles = list;
        if (presenter.uploadFiles == null || presenter.uploadFiles.isEmpty()) {
            presenter.view.showToast(presenter.context.getString(R.string.verify_info_upload_fail_tips));
            return;
        }

        // Only photos with a path are looked up, so a blank path leaves that URL untouched; a
        // photo whose name is not in the list gets null.
        if (!TextUtils.isEmpty(presenter.compulsoryInsurancePath)) {
            presenter.vehicleInfo.getVehicle().setCompulsory_insurance_url(VehicleInfoPresenter.findFid(presenter.uploadFiles, presenter.compulsoryInsurancePath));
        }
        if (!TextUtils.isEmpty(presenter.truckLicensePath)) {
            presenter.vehicleInfo.getVehicle().setTruck_license_url(VehicleInfoPresenter.findFid(presenter.uploadFiles, presenter.truckLicensePath));
        }
        if (!TextUtils.isEmpty(presenter.groupPhotoPath)) {
            // The group photo id is set on the info itself, while the other three ids are set on
            // its vehicle.
            presenter.vehicleInfo.setGroup_photo_url(VehicleInfoPresenter.findFid(presenter.uploadFiles, presenter.groupPhotoPath));
        }
        if (!TextUtils.isEmpty(presenter.registrationPath)) {
            presenter.vehicleInfo.getVehicle().setRegistration_url(VehicleInfoPresenter.findFid(presenter.uploadFiles, presenter.registrationPath));
        }

        UploadVehicleInfoObserver observer;
        HttpUtils.getInstance()
                .uploadVehicleInfo(presenter.vehicleInfo, observer = new UploadVehicleInfoObserver(presenter));
        presenter.addDisposable(observer);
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
