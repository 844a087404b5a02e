/*
 * Keeps the logged-in driver's profile in a lazily created, process-wide singleton, caching it in
 * mUser and persisting it as Gson JSON under the "user" preference key. getUser reads the cache or
 * the stored preference, while saveUser writes to both and updates BaseConfig.USER_ID.
 * requestUserInfo fetches a fresh profile from the server and stores it through saveUser. logout
 * removes the tokens, the stored profile and the per-mobile verification entries, stops
 * LocationService and clears caches. Login state is judged only by a non-empty "accessToken"
 * preference.
 */
package com.honeywell.greenhouse.driver.misc.model;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.cache.CacheCleaner;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.service.LocationService;

/**
 * 管理用户信息
 */
public class UserManager {
    private static UserManager instance;
    private Gson mGson;
    private DriverUserInfo mUser;

    /**
     * The method is synchronized on the class, so two threads calling at the same moment cannot
     * create two instances.
     */
    public synchronized static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserManager() {
        mGson = new Gson();
    }

    public DriverUserInfo getUser() {
        if (mUser == null) {
            String json = (String) PreferenceUtils.get("user", "");
            if (TextUtils.isEmpty(json)) {
                // 未缓存用户时返回空对象，不保存
                return new DriverUserInfo();
            } else {
                // A successful parse fills mUser but leaves BaseConfig.USER_ID untouched on this
                // call. The else branch refreshes USER_ID on the next call, once mUser is set.
                mUser = mGson.fromJson(json, DriverUserInfo.class);
            }
        } else {
            BaseConfig.USER_ID = mUser.getUser_id();
        }

        return mUser;
    }

    public void save() {
        if (mUser != null) {
            saveUser(mUser);
        }
    }

    /**
     * Replaces the cached profile, sets BaseConfig.USER_ID and overwrites the "user" preference
     * with the Gson JSON, so later getUser calls return this object without parsing again.
     */
    public void saveUser(@NonNull DriverUserInfo user) {
        mUser = user;
        BaseConfig.USER_ID = user.getUser_id();
        PreferenceUtils.put("user", mGson.toJson(user));
    }

    /**
     * 退出登录
     */
    public void logout() {
        PreferenceUtils.remove("accessToken");
        PreferenceUtils.remove("refreshToken");
        PreferenceUtils.remove("user");
        PreferenceUtils.remove("searchHistory");
        // These keys are built from the mobile number, so this step must run before mUser is
        // cleared below. At this point getUser still returns the cached mUser, even though the
        // "user" preference was just removed.
        PreferenceUtils.remove(getUser().getMob_no()+"driverVerifyPersonInfo");
        PreferenceUtils.remove(getUser().getMob_no()+"driverVerifyTruckInfo");
        mUser = null;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, LocationService.class);
            activity.stopService(intent);
        }
        //清除缓存
        CacheCleaner.clear(AppContext.get());
        CacheCleaner.clear();
    }

    /**
     * 是否登录
     *
     * @return true登录，false退出登录
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty((String) PreferenceUtils.get("accessToken", ""));

    }

    private BaseObserver mObserver;

    public void requestUserInfo() {
        // The observer is stored in mObserver so that its own callbacks can dispose it after an
        // error or on completion. A second call replaces the reference with the newer observer.
        HttpUtils.getInstance().getUserInfo(mObserver = new BaseObserver<DriverUserInfo>() {
            @Override
            public void showDialog() {

            }

            @Override
            public void hideDialog() {

            }

            @Override
            public void onNext(DriverUserInfo user) {
                saveUser(user);
                // A non-zero delta_credit means the login changed the driver's points, so a toast
                // shows the server's change message.
                if (user.getDelta_credit() != 0) {
                    ToastUtils.show(AppContext.get().getString(R.string.points_login_success, user.getChangeMsg()));
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                if (mObserver != null) {
                    mObserver.dispose();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mObserver != null) {
                    mObserver.dispose();
                }
            }
        });
    }
}
