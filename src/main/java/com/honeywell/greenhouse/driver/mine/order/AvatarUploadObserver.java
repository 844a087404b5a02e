/*
 * Carries an avatar change forward once the file upload answers. It takes the first uploaded file
 * and asks the server to save that file's fid as the avatar. A SaveAvatarObserver then shows the
 * file URL. Loading and error display go through the ProfilePresenter's view.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.driver.R;

import java.util.List;

public final class AvatarUploadObserver extends BaseObserver<Object> {

    final ProfilePresenter presenter;

    public AvatarUploadObserver(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        List<UploadFileResp> uploadFileRespList = (List<UploadFileResp>) o;
        // An empty upload list ends the chain without a message. When several files come back,
        // only the first one is saved.
        if (uploadFileRespList.size() > 0) {
            final ProfilePresenter presenter = this.presenter;
            final UploadFileResp uploadFileResp = uploadFileRespList.get(0);

            SaveAvatarObserver saveAvatarObserver = new SaveAvatarObserver(presenter, uploadFileResp);
            RetrofitHelper.getInstance().saveAvatar(uploadFileResp.getFid(), saveAvatarObserver);
            // Registered with the presenter like the other request observers.
            presenter.addDisposable(saveAvatarObserver);
        }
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
}
