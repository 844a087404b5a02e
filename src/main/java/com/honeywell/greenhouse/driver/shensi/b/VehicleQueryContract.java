/*
 * Declares the callbacks fed by SettlementPresenter and its observers: one matched vehicle, a
 * brand list and a settlement list.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.shensi.SettlementEntity;
import com.honeywell.greenhouse.common.model.shensi.VehicleEntity;
import com.honeywell.greenhouse.driver.mine.model.TruckBrand;

import java.util.List;

public interface VehicleQueryContract {
    interface VehicleQueryView extends BaseView {

        /**
         * Receives only the first entry of a non-empty match list from VehicleMatchObserver.
         */
        void showVehicle(VehicleEntity vehicle);

        /**
         * 显示品牌列表
         * @param truckBrandList
         */
        void showTruckBrands(List<TruckBrand> truckBrandList);

        /**
         * 显示结算单
         * @param settlementList
         */
        void showSettlements(List<SettlementEntity> settlementList);
    }
}
