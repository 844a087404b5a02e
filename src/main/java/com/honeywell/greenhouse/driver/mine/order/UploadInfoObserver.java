/*
 * Handles the reply to the photo upload for the personal information form, then submits the form
 * itself. The returned list must hold file ids for the avatar, driver licence and ID photo; only
 * then is a PersonalInfoObserver request started with those ids. The temporary directory is
 * deleted after either reply, success or error.
 */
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
        PersonalInfoPresenter.deleteTempDir(presenter);
    }

    @Override
    public final void onNext(Object list) {
        presenter.uploadedFiles = (List<UploadFileResp>) list;

        // The ID back photo is not required here; if its id is missing, null is sent in its place.
        if (presenter.uploadedFiles == null || presenter.uploadedFiles.isEmpty()
                || presenter.findFileId(presenter.uploadedFiles, presenter.avatarPath) == null
                || presenter.findFileId(presenter.uploadedFiles, presenter.driverLicencePath) == null
                || presenter.findFileId(presenter.uploadedFiles, presenter.idPhotoPath) == null
                ) {
            presenter.view.showToast(presenter.context.getString(R.string.verify_info_upload_fail_tips));
        } else {
            PersonalInfoObserver observer = new PersonalInfoObserver(presenter);
            // After the text fields, the ids go in this order: avatar, ID photo, driver licence,
            // ID back photo.
            HttpUtils.getInstance().uploadPersonalInfo(presenter.name, presenter.personId, presenter.bankCardNo, presenter.bankName,
                    presenter.recommendCode, presenter.corpName, presenter.findFileId(presenter.uploadedFiles, presenter.avatarPath),
                    presenter.findFileId(presenter.uploadedFiles, presenter.idPhotoPath), presenter.findFileId(presenter.uploadedFiles,
                            presenter.driverLicencePath), presenter.findFileId(presenter.uploadedFiles, presenter.idBackPhotoPath),
                    observer);
            presenter.addDisposable(observer);
        }

        // Deleting right after starting the second request works because that request carries file
        // ids, not the local files. The failure toast branch also ends here.
        PersonalInfoPresenter.deleteTempDir(presenter);
    }
}
