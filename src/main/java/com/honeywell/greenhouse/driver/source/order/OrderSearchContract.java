/*
 * Declares the callbacks of the order search screen: replacing or appending result pages, showing
 * the located city and its code, switching refresh and load-more, and lazy loading.
 */
package com.honeywell.greenhouse.driver.source.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 订单搜索contract
 */
public interface OrderSearchContract {
    interface OrderSearchView extends BaseView {

        void showOrders(List<MyOrderEntity> orders, boolean resetPage);

        void appendOrders(List<MyOrderEntity> orders);

        void showLocation(String cityName, String cityCode);

        void setRefreshing(boolean enable);

        void setLoadMoreEnabled(boolean enable);

        void lazyLoad();
    }

}
