/*
 * Presenter for the login screen, bound to a ShareView. Apart from construction, it only offers a
 * static helper that serializes a district list to JSON with Gson and writes it to
 * NormalConst.CITY_LIST_PATH.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Context;

import com.google.gson.Gson;
import com.honeywell.greenhouse.common.mvp.contract.ShareContract;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.constant.NormalConst;
import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.model.ProvinceData;
import com.honeywell.greenhouse.common.utils.FileUtils;

import java.util.List;

public final class LoginPresenter extends BasePresenter<Object, ShareContract.ShareView> {

    public LoginPresenter(Context context, ShareContract.ShareView view) {
        super(context, view);
    }

    /**
     * Null skips the write and leaves any existing file untouched. An empty list is still written,
     * as "[]". In every case ProvinceData.getInstance() is called afterwards.
     */
    public static void saveCityList(List<DistrictInfo> cityList) {
        if (cityList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(cityList);

            FileUtils.writeFile(NormalConst.CITY_LIST_PATH, json);
        }
        ProvinceData.getInstance();
    }

}
