/*
 * Shows a loading indicator while a company search runs, hands the returned list straight to the
 * view's showCompanies, and reports failures as a toast with the error message.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;

import java.util.List;

public final class CompanySearchObserver extends BaseObserver {

    final PersonalInfoPresenter presenter;

    public CompanySearchObserver(PersonalInfoPresenter presenter2) {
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
        presenter.view.showToast(error.getMessage());
    }

    @Override
    public final void onNext(Object result) {
        // An empty list reaches the view unchanged; unlike the recommender search, no toast is
        // shown for it.
        List list = (List) result;
        presenter.view.showCompanies(list);
    }
}
