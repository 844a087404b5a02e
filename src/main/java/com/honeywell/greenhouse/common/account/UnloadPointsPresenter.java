/*
 * Loads unload points for a ChartView. onResult builds an observer, hands it and the page number
 * to RetrofitHelper.getUnloadPoints, and registers it with addDisposable. The observer passes a
 * received list to the view and reports success or failure through setRefreshing2.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.mvp.contract.ChartContract;
import com.honeywell.greenhouse.common.base.ListPresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

public final class UnloadPointsPresenter extends ListPresenter<Object, ChartContract.ChartView> implements ChartContract.ChartBaseView {

    public UnloadPointsPresenter(Context context, ChartContract.ChartView view) {
        super(context, view);
        // Because this is assigned after the super constructor runs, it replaces whatever page
        // size ListPresenter set.
        pageSize = 1000;
    }

    @Override
    public final void onResult(Object page) {

        BaseObserver disposable = new BaseObserver<List>() {

            @Override
            public void onNext(List data) {

                // The list is shown first, then setRefreshing2(true) reports success; onError
                // passes false instead.
                view.showList(data);
                view.setRefreshing2(true);

            }

            @Override
            public void onError(ResponseThrowable throwable) {

                Logger.e("code ==" + throwable.getCode() + " msg ==" + throwable.getMessage(), new Object[0]);
                view.showToast(throwable.getMessage());
                view.setRefreshing2(false);


            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }
        };

        RetrofitHelper.getInstance().getUnloadPoints((int) page, disposable);

        // Registered right after the request is handed over, so the presenter can dispose this
        // observer along with its other subscriptions.
        addDisposable(disposable);
    }
}
