/*
 * Declares the callbacks a paged order list screen implements: receiving the list, redrawing it,
 * ending refresh or load-more with or without more data, reporting a load-more failure, and
 * showing a message.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 待确认订单列表
 */
public interface PagedOrderListContract {
    interface PagedOrderListView extends BaseView {

        void showOrders(List<MyOrderEntity> orders);

        void lazyLoad();

        void setNoMoreData(boolean noMore);

        void finishLoadMore(boolean noMore);

        void finishLoadMoreWithError();

        void showMessage(String message);
    }
}
