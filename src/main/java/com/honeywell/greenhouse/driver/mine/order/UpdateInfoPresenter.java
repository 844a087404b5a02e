/*
 * Sends the driver's address parts and factory truck type in one HTTP request and tells the view
 * through onInfoUpdated when it succeeds. The observer's showDialog and hideDialog hooks show and
 * hide the view's loading indicator around the request, and a failure becomes a toast.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

/**
 * 修改司机信息(身份证地址, 出厂车型)
 */
public final class UpdateInfoPresenter extends BasePresenter<Object, UpdateInfoContract.UpdateInfoView> {

    public UpdateInfoPresenter(Context context, UpdateInfoContract.UpdateInfoView view) {
        super(context, view);
    }

    public void updateInfo(String province, String city, String district, String address, String factoryTruckType) {
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {
                view.onInfoUpdated();
            }

            @Override
            public void onError(ResponseThrowable e) {
                // There is no retry, and onInfoUpdated is not called on failure.
                view.showToast(e.getMessage());
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }
        };
        HttpUtils.getInstance().updateInfo(province, city, district, address, factoryTruckType, observer);
        // Registering the observer ties this request to the presenter's other subscriptions.
        addDisposable(observer);
    }
}
