/*
 * Declares the success callback that both vehicle submit paths call.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.base.BaseView;

public interface VehicleInfoContract {

    interface VehicleInfoView extends BaseView {

        void showSubmitSuccess();
    }
}
