/*
 * Serves a VerifyContract view and provides the view and context that the avatar upload observers
 * use. Its hideLoading override fetches the current driver info, stores it through UserManager,
 * reports success to the view, and shows a points toast when the info carries a credit change.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

public final class ProfilePresenter extends BasePresenter<Object, VerifyContract.VerifyView> {

    public ProfilePresenter(Context context, VerifyContract.VerifyView view) {
        super(context, view);
    }

    @Override
    public final void hideLoading() {
        // The user info request is issued every time hideLoading runs, after the base behaviour.
        super.hideLoading();
        HttpUtils httpUtils = HttpUtils.getInstance();
        BaseObserver<DriverUserInfo> observer = new BaseObserver<DriverUserInfo>() {
            @Override
            public void onNext(DriverUserInfo driverUserInfo) {
                // The user is stored before the view is told of success.
                UserManager.getInstance().saveUser(driverUserInfo);
                view.onSuccess();
                // A delta credit of 0 shows no toast. Any other value, positive or negative, shows
                // the change message in the points string.
                if(driverUserInfo.getDelta_credit() != 0) {
                    ToastUtils.show(AppContext.getInstance().getString(R.string.points_login_success, driverUserInfo.getChangeMsg()));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }
        };
        httpUtils.getUserInfo(observer);
        addDisposable(observer);
    }
}
