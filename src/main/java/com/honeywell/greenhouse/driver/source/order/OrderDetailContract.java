/*
 * Declares what the order detail screen must offer its presenter: showing a full order detail,
 * showing one of the driver's own orders, and reloading itself.
 */
package com.honeywell.greenhouse.driver.source.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

/**
 * 订单详情contract
 */
public interface OrderDetailContract {
    interface OrderDetailView extends BaseView {

        void showOrderDetail(OrderFullDetailEntity detail);

        void showMyOrder(MyOrderEntity myOrder);

        void refresh();

    }

}
