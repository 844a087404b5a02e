/*
 * Declares the single callback a screen gets once driver info is updated.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 修改司机信息
 */
public interface UpdateInfoContract {
    interface UpdateInfoView extends BaseView {

        /** 修改成功 */
        void onInfoUpdated();
    }
}
