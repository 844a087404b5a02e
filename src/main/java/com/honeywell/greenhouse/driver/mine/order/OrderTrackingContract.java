/*
 * Declares the callbacks for an order results screen: a first list, further pages through
 * showMoreOrders, paging end and failure, messages, the unload-complete prompt, and an order's
 * location given as longitude then latitude.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 我的订单搜索结果
 */
public interface OrderTrackingContract {
    interface OrderTrackingView extends BaseView {

        void showOrders(List<MyOrderEntity> orders);

        void showMoreOrders(List<MyOrderEntity> orders);

        void setNoMoreData(boolean noMore);

        void finishLoadMore(boolean noMore);

        /** 加载更多失败 */
        void finishLoadMoreWithError();

        void showMessage(String message);

        /** 卸货完成提示 */
        void showUnloadCompleteTips();

        void showLocation(int orderId, double longitude, double latitude, String address);
    }
}
