/*
 * Shows the driver's profile, first from UserManager's cached user and then from the server.
 * refresh saves the fetched user back to UserManager before showing it, so the cache holds the
 * latest copy. An error only shows a toast and leaves the cached data on screen.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

/**
 * 我的页: 用户信息
 */
public final class UserInfoPresenter extends BasePresenter<Object, UserInfoContract.UserInfoView> {

    public UserInfoPresenter(Context context, UserInfoContract.UserInfoView view) {
        super(context, view);
    }

    /** 先显示缓存的用户, 再从服务器刷新 */
    public void loadUserInfo() {
        // The view sees the cached user before the network call starts.
        view.showUserInfo(UserManager.getInstance().getUser());
        refresh();
    }

    public void refresh() {
        BaseObserver<DriverUserInfo> observer = new BaseObserver<DriverUserInfo>() {
            @Override
            public void onNext(DriverUserInfo user) {
                // Saving before showing means the next loadUserInfo starts from this copy.
                UserManager.getInstance().saveUser(user);
                view.showUserInfo(user);
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            // Empty hooks: the refresh runs without a loading indicator.
            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }
        };
        HttpUtils.getInstance().getUserInfo(observer);
        addDisposable(observer);
    }
}
