/*
 * Receives a further page of mileage history and appends it through the view of the given
 * MileageHistoryPresenter. On failure it shows the message, resets the load-more state and
 * decrements the presenter's shared pageIndex, so the value falls back by one after each failed
 * page.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.shensi.model.MileageDetailEntity;

import java.util.List;

public final class MileageHistoryMoreObserver extends BaseObserver {

    final MileageHistoryPresenter presenter;

    public MileageHistoryMoreObserver(MileageHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.resetLoadMore();
        presenter.pageIndex--;  //当前的页数要减少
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
        presenter.view.appendMileageHistory(detailEntityList);

        //设置最后一项内容的提示
        if(detailEntityList.size() < 10) {
            presenter.view.setAppendLoadEnabled(true);
        } else {
            presenter.view.setAppendLoadEnabled(false);
        }

    }
}
