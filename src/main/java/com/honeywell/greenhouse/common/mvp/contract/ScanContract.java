/*
 * Declares the single view callback that signals a completed password reset.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 重设密码
 */
public interface ScanContract {
    interface ScanView extends BaseView {
        // 密码已重设
        void onScanComplete();
    }
}
