/*
 * Handles the result of adding an unloading point. While the request runs, it shows a loading
 * indicator with the common loading text. On success it shows the added message and calls
 * onUnloadPointSaved. On error it only shows the message.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

/**
 * Http请求回调
 *
 *
 */

final class UnloadAddCallback extends BaseObserver<Object> {

    final UnloadPresenter presenter;

    /**
     * 初始化Observer回调类
     *
     * @param presenter Presenter
     */
    UnloadAddCallback(UnloadPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取异常信息
     *
     * @param e 异常
     */
    @Override
    public void onError(ResponseThrowable e) {
        // onUnloadPointSaved is not called on failure, so the view is told of a save only after
        // success.
        presenter.view.showToast(e.getMessage());
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    /**
     * 显示Dialog
     */
    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    /**
     * 添加卸货地点成功后，显示已添加通知，并刷新界面
     *
     * @param resp 请求结果
     */
    @Override
    public void onNext(Object resp) {
        presenter.view.showToast(presenter.context.getString(R.string.remote_unload_add_success));
        presenter.view.onUnloadPointSaved();
    }
}
