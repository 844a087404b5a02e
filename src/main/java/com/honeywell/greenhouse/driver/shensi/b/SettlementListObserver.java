/*
 * Shows a list of truck brands on the VehicleQueryView of the given SettlementPresenter. The
 * request is wrapped in the view's loading dialog, and a failure shows the error message as a
 * toast.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.model.TruckBrand;

import java.util.List;

/**
 * 返回品牌信息
 */
public final class SettlementListObserver extends BaseObserver {

    final SettlementPresenter presenter;

    public SettlementListObserver(SettlementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object resp) {
        // The reply is treated as a list of TruckBrand and passed on without checks.
        List<TruckBrand> brandList = (List<TruckBrand>) resp;
        presenter.view.showTruckBrands(brandList);
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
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
