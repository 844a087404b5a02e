/*
 * Declares the callback a vehicle verification screen gets once its submission completes.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 车辆认证
 */
public interface VehicleInfoContract {
    interface VehicleInfoView extends BaseView {

        /** 认证资料提交完成 */
        void onDone();
    }
}
