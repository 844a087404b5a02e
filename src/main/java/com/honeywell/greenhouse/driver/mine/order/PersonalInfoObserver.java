/*
 * Handles the reply to the personal information upload that UploadInfoObserver starts, showing a
 * loading indicator meanwhile. Success and two specific error codes reach the view through
 * onInfoUploaded; any other error becomes a toast.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.text.TextUtils;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.UploadPersonalInfoResult;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

final class PersonalInfoObserver extends BaseObserver {

    final PersonalInfoPresenter presenter;

    PersonalInfoObserver(PersonalInfoPresenter presenter2) {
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
        // For error code 43001 or 40000 the view gets onInfoUploaded(false, null) instead of a
        // toast, leaving the failure to the view.
        if (error.getCode() == 43001 || error.getCode() == 40000) {
            presenter.view.onInfoUploaded(false, null);
        } else {
            presenter.view.showToast(error.getMessage());
        }
    }

    @Override
    public final void onNext(Object response) {
        UploadPersonalInfoResult result = (UploadPersonalInfoResult) response;
        // 保存推荐人
        if (!TextUtils.isEmpty(presenter.recommendCode)) {
            // The recommender is stored on the cached user and saved before the view is notified
            // of success. An empty recommendCode leaves the stored recommender as it was.
            UserManager.getInstance().getUser().setRecommender(presenter.recommendCode);
            UserManager.getInstance().save();
        }
        presenter.view.onInfoUploaded(true, result);
    }
}
