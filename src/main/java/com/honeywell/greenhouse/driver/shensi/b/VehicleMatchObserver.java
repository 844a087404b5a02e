/*
 * Handles a vehicle match reply for the given SettlementPresenter inside the loading dialog. It
 * shows the first matched vehicle or a no-match message, and errors are shown as a toast.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.shensi.VehicleEntity;
import com.honeywell.greenhouse.driver.R;

import java.util.List;

/**
 * 返回匹配的车辆信息
 */
public final class VehicleMatchObserver extends BaseObserver {

    /**
     * Read only for its view and context.
     */
    final SettlementPresenter presenter;

    public VehicleMatchObserver(SettlementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object resp) {
        List<VehicleEntity> vehicleEntityList = (List<VehicleEntity>) resp;
        // Null and empty replies both show the no-match tip. With three matches, only get(0) is
        // shown and the other two are ignored.
        if(vehicleEntityList != null && !vehicleEntityList.isEmpty()) {
            presenter.view.showVehicle(vehicleEntityList.get(0));
        } else {
            presenter.view.showToast(presenter.context.getString(R.string.truck_no_match_info_tips));
        }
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
