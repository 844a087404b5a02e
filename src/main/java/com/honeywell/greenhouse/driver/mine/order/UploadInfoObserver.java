package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

import java.util.List;

public final class UploadInfoObserver extends BaseObserver {

    final PersonalInfoPresenter presenter;

    public UploadInfoObserver(PersonalInfoPresenter presenter2) {
        presenter = presenter2;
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
        PersonalInfoPresenter.access$1700(presenter);
    }

    @Override
    public final void onNext(Object list) {
        presenter.uploadedFiles = (List<UploadFileResp>) list;

        if (presenter.uploadedFiles == null || presenter.uploadedFiles.isEmpty()
                || presenter.findFileId(presenter.uploadedFiles, presenter.idCardFrontFile) == null
                || presenter.findFileId(presenter.uploadedFiles, presenter.idCardBackFile) == null
                || presenter.findFileId(presenter.uploadedFiles, presenter.licenseFile) == null
                ) {
            presenter.view.showToast(presenter.context.getString(R.string.verify_info_upload_fail_tips));
        } else {
            PersonalInfoObserver observer = new PersonalInfoObserver(presenter);
            HttpUtils.getInstance().uploadPersonalInfo(presenter.realName, presenter.idNumber, presenter.driverLicense, presenter.vehicleNumber,
                    presenter.recommender, presenter.address, presenter.findFileId(presenter.uploadedFiles, presenter.idCardFrontFile),
                    presenter.findFileId(presenter.uploadedFiles, presenter.licenseFile), presenter.findFileId(presenter.uploadedFiles,
                            presenter.idCardBackFile), presenter.findFileId(presenter.uploadedFiles, presenter.vehiclePhotoFile),
                    observer);
            presenter.addDisposable(observer);
        }

        PersonalInfoPresenter.access$1700(presenter);
    }
}
