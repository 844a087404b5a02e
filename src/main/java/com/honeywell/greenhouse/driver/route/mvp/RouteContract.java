/*
 * Declares the view side of the route list, which RoutePresenter and the route observers call to
 * show routes, control refresh and load-more, remove rows and update a row's notify state.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.route.model.RouteInfo;

import java.util.List;

/**
 * Desc: 路线页面协议
 */
public interface RouteContract {

    interface RouteView extends BaseView {
        void setNotifyState(boolean isOn, int position);
        void showRoutes(List<RouteInfo> orders);
        void setRefreshing(boolean isRefresh);
        void removeItem(int position);
        void setLoadMoreEnabled(boolean enabled);
        /**
         * Called by both route load observers after the presenter's list has changed.
         */
        void lazyLoad();
    }
}
