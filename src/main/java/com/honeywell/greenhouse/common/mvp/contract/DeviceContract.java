/*
 * Declares the view callback for submitted feedback; FeedbackActivity shows a confirmation and
 * closes in it.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 意见反馈
 */
public interface DeviceContract {
    interface DeviceView extends BaseView {
        // 反馈已提交
        void onDeviceRefresh();
    }
}
