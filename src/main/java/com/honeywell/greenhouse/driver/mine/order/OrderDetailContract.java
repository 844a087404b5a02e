/*
 * Declares the view callbacks for the order detail screen: the full detail, the shipper's other
 * orders and their count, attachment and receipt counts, a status change, the status history, and
 * a location.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.common.model.entity.OrderStatusEntity;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 运单详情
 */
public interface OrderDetailContract {
    interface OrderDetailView extends BaseView {

        void showOrderDetail(OrderFullDetailEntity detail);

        /** 货主的其他订单 */
        void showOrders(List<MyOrderEntity> orders);

        /** 货主的其他订单已加载 */
        void notifyOrdersChanged();

        /** 货主的其他订单数 */
        void showOrderCount(int count);

        void showStatusChange(int actionState, int driverStatus);

        /** 异常附件数 */
        void showAttachCount(int count);

        /** 回单数 */
        void showReceiptCount(int count);

        /** 是否显示附件栏 */
        void setAttachBarVisible(boolean show);

        void showStatusList(List<OrderStatusEntity> list);

        /**
         * Takes longitude before latitude, together with the order id and an address.
         */
        void showLocation(int orderId, double longitude, double latitude, String address);
    }
}
