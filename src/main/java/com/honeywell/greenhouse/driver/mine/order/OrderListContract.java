/*
 * Declares the callbacks a paged order list screen implements, so a presenter can hand it the
 * list, ask for a redraw, and report when paging ends or fails.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 已完成订单列表
 */
public interface OrderListContract {
    interface OrderListView extends BaseView {

        void showOrders(List<MyOrderEntity> orders);

        void lazyLoad();

        void setNoMoreData(boolean noMore);

        void finishLoadMore(boolean noMore);

        void finishLoadMoreWithError();
    }
}
