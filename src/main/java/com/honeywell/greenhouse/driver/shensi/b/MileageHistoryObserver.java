/*
 * Receives the first page of mileage history, which MileagePointObserver requests once the points
 * arrive, and shows it through the view of the shared MileageHistoryPresenter. The class is
 * package-private, so only code in this package can create it.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.shensi.model.MileageDetailEntity;

import java.util.List;

final class MileageHistoryObserver extends BaseObserver {

    final MileageHistoryPresenter presenter;

    MileageHistoryObserver(MileageHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        // A failed first load disables load more instead of resetting it.
        presenter.view.setLoadMoreEnabled(false);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void onNext(Object resp) {
        List<MileageDetailEntity> detailEntityList = (List<MileageDetailEntity>) resp;
        presenter.view.showMileageHistory(detailEntityList);

        // 每页 10 条
        if(detailEntityList.size() < 10) {
            presenter.view.setLoadMoreEnabled(true);
        } else {
            presenter.view.setLoadMoreEnabled(false);
        }
    }
}
