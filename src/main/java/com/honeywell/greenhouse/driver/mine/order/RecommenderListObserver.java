/*
 * Shows a loading indicator while the recommender list loads. The list then goes to the view's
 * showRecommenders, or, when null or empty, the empty-list toast is shown instead.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public final class RecommenderListObserver extends BaseObserver {

    final PersonalInfoPresenter presenter;

    public RecommenderListObserver(PersonalInfoPresenter presenter2) {
        presenter = presenter2;
    }

    @Override
    public final void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public final void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public final void onError(ResponseThrowable error) {
        // The error code and message are logged before the same message is shown as a toast.
        Logger.e("error==" + error.getCode() + " msg==" + error.getMessage());
        presenter.view.showToast(error.getMessage());
    }

    @Override
    public final void onNext(Object result) {
        List list = (List) result;
        // Checking for null as well as empty keeps an absent list from reaching showRecommenders.
        if (list == null || list.isEmpty()) {
            presenter.view.showToast(presenter.context.getString(R.string.common_recommender_list_empty_toast));
        } else {
            presenter.view.showRecommenders(list);
        }
    }
}
