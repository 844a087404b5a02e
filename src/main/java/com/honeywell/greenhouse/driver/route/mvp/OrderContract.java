/*
 * Declares the view side of a route's order list, through which OrderPresenter and its load
 * observers push the list, redraws, refresh state, load-more state and load-more errors.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

public interface OrderContract {

    interface OrderView extends BaseView {
        void showOrders(List<MyOrderEntity> orders);
        void notifyDataChanged();
        void setRefreshing(boolean isRefresh);
        void setLoadMoreEnabled(boolean enabled);
        void showLoadMoreError();
    }
}
