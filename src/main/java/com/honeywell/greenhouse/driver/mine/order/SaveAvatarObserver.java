/*
 * Finishes an avatar change once the server has saved the uploaded file as the avatar, by showing
 * that file's URL in the view. The reply body itself is not read.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.driver.R;

final class SaveAvatarObserver extends BaseObserver<Object> {

    final ProfilePresenter presenter;
    /**
     * The upload result handed over by AvatarUploadObserver. Its file URL is what onNext shows.
     */
    final UploadFileResp fileResp;


    SaveAvatarObserver(ProfilePresenter presenter, UploadFileResp fileResp) {
        this.presenter = presenter;
        this.fileResp = fileResp;
    }

    @Override
    public void onError(ResponseThrowable e) {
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

    @Override
    public void onNext(Object o) {
        presenter.view.showAvatar(fileResp.getFile_url());
    }
}
