/*
 * Declares the view callback for a sent SMS code; GetSmsActivity starts its countdown there.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 获取短信验证码
 */
public interface ExportContract {
    interface ExportView extends BaseView {
        void onExportStart();
    }
}
