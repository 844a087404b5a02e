/*
 * Declares one view callback; GetSmsActivity uses it to open the password page with the entered
 * code.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 绑定手机号
 */
public interface HarvestContract {
    interface HarvestView extends BaseView {
        void onHarvestRefresh();
    }
}
