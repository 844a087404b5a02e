/*
 * Handles the points reply for the mileage screen and then chains the history load. It shows the
 * usable points, resets the presenter's pageIndex to 0 and starts the first history request with
 * MileageHistoryObserver. Unlike the list observers, it shows and hides a loading dialog around
 * its request.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.shensi.model.MileagePoint;

public final class MileagePointObserver extends BaseObserver {

    final MileageHistoryPresenter presenter;

    public MileagePointObserver(MileageHistoryPresenter presenter) {
        this.presenter = presenter;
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

    @Override
    public void onNext(Object resp) {
        MileagePoint point = (MileagePoint) resp;
        presenter.view.showPoints(point.getUseable_points());
        //从最开始加载列表：
        presenter.pageIndex = 0;
        MileageHistoryObserver observer = new MileageHistoryObserver(presenter);
        // The offset is pageIndex * 10, so with pageIndex just set to 0 the request starts at
        // offset 0 with a page size of 10.
        HttpUtils.getInstance().listMileageHistory(presenter.pageIndex * 10, 10,
                observer);
        presenter.addObserver(observer);
    }
}
