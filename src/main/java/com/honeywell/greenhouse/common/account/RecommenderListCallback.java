/*
 * Delivers a fetched recommender list to a RegisterPresenter's view, or shows a toast when the
 * list is null or empty. Errors are logged at error level with code and message and then shown as
 * a toast. The dialog hooks drive the view's loading indicator.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Typed with a raw List, so the element type is not checked here and the list is passed unchanged
 * to showRecommenders.
 */
public final class RecommenderListCallback extends BaseObserver<List> {

    final RegisterPresenter presenter;

    public RecommenderListCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List data) {
        // Null and empty are treated alike: both show the empty-list toast instead of calling
        // showRecommenders.
        if (null == data || data.isEmpty()) {
            presenter.view.showToast(presenter.context.getString(R.string.common_recommender_list_empty_toast));
        } else {
            presenter.view.showRecommenders(data);
        }
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        Logger.e("error==" + throwable.getCode() + " msg==" + throwable.getMessage(), new Object[0]);
        presenter.view.showToast(throwable.getMessage());
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }
}
