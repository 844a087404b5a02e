/*
 * Presents settlement and vehicle lookups on VehicleQueryContract.VehicleQueryView.
 * searchSettlements sends the date range and status to HttpUtils with an inline observer that
 * shows the loading dialog, then either the settlement list or the error. SettlementListObserver
 * and VehicleMatchObserver reuse this presenter's view and context for brand and vehicle replies.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.shensi.SettlementEntity;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

import java.util.List;

public final class SettlementPresenter extends BasePresenter<Object, VehicleQueryContract.VehicleQueryView> {

    public SettlementPresenter(Context context, VehicleQueryContract.VehicleQueryView view) {
        super(context, view);
    }

    /**
     * 连接后台查找结算单
     * @param startDate
     * @param endDate
     * @param status
     */
    public final void searchSettlements(String startDate, String endDate, String status) {
        // A new observer is created for each search and registered through addObserver after the
        // request is sent.
        BaseObserver observer = new BaseObserver() {
            @Override
            public void onNext(Object resp) {
                List<SettlementEntity> vehicleEntityList = (List<SettlementEntity>) resp;
                view.showSettlements(vehicleEntityList);
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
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
        // startDate, endDate and status are passed through exactly as given, with no checks here.
        HttpUtils.getInstance().searchSettlement(startDate, endDate, status, observer);
        addObserver(observer);
    }
}
