/*
 * Declares the single view callback that signals a successful login to its view.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 登录
 */
public interface ShareContract {
    interface ShareView extends BaseView {
        // 登录成功
        void onShareClick();
    }
}
