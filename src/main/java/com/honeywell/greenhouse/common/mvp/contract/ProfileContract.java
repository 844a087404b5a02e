/*
 * Two view callbacks, one for each login state, which let SplashActivity choose its next screen.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 启动页
 */
public interface ProfileContract {
    interface ProfileView extends BaseView {
        // 未登录
        void onNotLoggedIn();

        // 已登录
        void onLoggedIn();
    }
}
