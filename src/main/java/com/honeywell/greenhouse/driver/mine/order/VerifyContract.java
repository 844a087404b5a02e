/*
 * Declares the callbacks a profile screen gets for a new avatar URL and a refreshed user.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;

/**
 * 我的资料
 */
public interface VerifyContract {
    interface VerifyView extends BaseView {

        /** 显示新头像 */
        void showAvatar(String url);

        /** 用户信息已刷新 */
        void onSuccess();
    }
}
