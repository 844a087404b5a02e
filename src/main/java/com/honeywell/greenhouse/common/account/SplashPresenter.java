/*
 * Drives the splash screen. On construction it starts a task on the io scheduler that calls
 * saveCityList with null and then waits 1500 ms. It then checks the stored access token on the
 * main thread and tells the view whether the user is logged in. The subscription is registered
 * through addDisposable.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.honeywell.greenhouse.common.mvp.contract.ProfileContract;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class SplashPresenter extends BasePresenter<Object, ProfileContract.ProfileView> {

    /**
     * Passed as the fallback when reading the token. A stored value equal to it counts as not
     * logged in, just like an empty one.
     */
    String emptyToken = "-1";

    public SplashPresenter(Context context, ProfileContract.ProfileView view) {
        super(context, view);

        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                LoginPresenter.saveCityList(null); // 预加载城市列表
                // This blocks only the io thread, so the view callback arrives no sooner than 1500
                // ms after construction.
                SystemClock.sleep(1500);
                emitter.onNext(true);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        // Runs on the main thread once the wait ends, so the token is read only
                        // after the delay.
                        String token = (String) PreferenceUtils.get("accessToken", emptyToken);

                        // Only whether a token exists is logged; any value is masked as ***.
                        Logger.d("token===" + (TextUtils.isEmpty(token) ? "" : "***"));

                        // An empty token or "-1" routes to onNotLoggedIn, and any other value
                        // routes to onLoggedIn. If view is null, neither is called.
                        if (TextUtils.isEmpty(token) || token.equals(emptyToken)) {
                            if (view != null) {
                                view.onNotLoggedIn();
                            }
                        } else if (view != null) {
                            view.onLoggedIn();
                        }
                    }
                }));

    }
}
