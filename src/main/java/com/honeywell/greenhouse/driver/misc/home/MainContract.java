/*
 * Declares the callbacks that the main screen's presenter and observers call to update the screen.
 */
package com.honeywell.greenhouse.driver.misc.home;

import com.honeywell.greenhouse.common.base.BaseView;

public interface MainContract {
    interface MainView extends BaseView {

        void onLoginSucceeded();

        void showRemainingDraws(int chance);
    }
}
