/*
 * Declares the callbacks the profile screen needs to show the driver's user info and an order
 * count.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.DriverUserInfo;

/**
 * 我的页
 */
public interface UserInfoContract {
    interface UserInfoView extends BaseView {

        void showUserInfo(DriverUserInfo info);

        void showOrderCount(int count);
    }
}
