/*
 * Receives the district list fetched from the server and saves it through
 * LoginPresenter.saveCityList. Before saving, it records the adcode version reported by
 * UpgradeManager. On failure it still calls saveCityList, with null, which writes no file but
 * still obtains the ProvinceData instance.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.upgrade.support.UpgradeManager;
import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;

import java.util.List;

public final class CityListLoadCallback extends BaseObserver<List<DistrictInfo>> {

    final LoginPresenter presenter;

    public CityListLoadCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<DistrictInfo> data) {
        // The version key is written before the list itself, so it is stored even if writing the
        // list fails afterwards.
        PreferenceUtils.put("currentAdcodeVersion", UpgradeManager.getInstance().getVersionInfo().getAdcode_verison_code());
        LoginPresenter.saveCityList(data);
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        LoginPresenter.saveCityList(null);
    }

    /**
     * Both dialog hooks are empty, so this request runs without any loading indicator.
     */
    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }
}
