/*
 * Handles the feedback upload result. On success it deletes the temp photo directory and calls
 * onDeviceRefresh on the view. On error it shows the message and also deletes the directory.
 * showDialog does nothing, while hideDialog hides the view's loading indicator.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

/**
 * Http请求回调
 *
 *
 */

final class FeedbackSubmitCallback extends BaseObserver<Object> {

    final FeedbackPresenter presenter;

    /**
     * 初始化Observer回调类
     *
     * @param presenter Presenter
     */
    FeedbackSubmitCallback(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取异常信息
     *
     * @param e 异常
     */
    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());

        FeedbackPresenter.deleteTempDir(presenter);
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

    }

    /**
     * 上传意见反馈成功后，清理暂存目录并刷新界面
     *
     * @param resp 请求结果
     */
    @Override
    public void onNext(Object resp) {

        // Deleting before the refresh keeps temporary photo copies from outliving a successful
        // upload.
        FeedbackPresenter.deleteTempDir(presenter);

        presenter.view.onDeviceRefresh();
    }
}
