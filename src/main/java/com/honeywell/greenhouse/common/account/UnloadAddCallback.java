package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.mvp.contract.PriceContract;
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
        ((PriceContract.PriceView) presenter.view).showToast(e.getMessage());
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void hideDialog() {
        ((PriceContract.PriceView) presenter.view).hideLoading();
    }

    /**
     * 显示Dialog
     */
    @Override
    public void showDialog() {
        ((PriceContract.PriceView) presenter.view).showLoading(presenter.context.getString(R.string.common_loading));
    }

    /**
     * 添加卸货地点成功后，显示已添加通知，并刷新界面
     *
     * @param resp 请求结果
     */
    @Override
    public void onNext(Object resp) {
        ((PriceContract.PriceView) presenter.view).showToast(presenter.context.getString(R.string.remote_unload_add_success));
        ((PriceContract.PriceView) presenter.view).onUnloadPointSaved();
    }
}
