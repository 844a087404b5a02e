/*
 * Handles the user-profile response. It stores the user, tells the main view that login succeeded,
 * and shows a toast with the change message when the credit change is non-zero. Errors and the
 * dialog hooks do nothing, so a failed request leaves the view unnotified.
 */
package com.honeywell.greenhouse.driver.misc.home;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

public final class UserInfoLoadObserver extends BaseObserver<DriverUserInfo> {
    final MainPresenter presenter;

    public UserInfoLoadObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(DriverUserInfo user) {
        // The user is saved before the view is notified, so code that reacts to onLoginSucceeded
        // can read the new user from UserManager.
        UserManager.getInstance().saveUser(user);
        presenter.view.onLoginSucceeded();
        if (user.getDelta_credit() != 0) {
            presenter.view.showToast(presenter.context.getString(R.string.points_login_success, user.getChangeMsg()));
        }
    }

    @Override
    public void onError(ResponseThrowable e) {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }
}
