/*
 * Declares the callbacks of the screen that shows one order's full detail, the count and list of
 * the same owner's other orders, and the result of taking an order, including calling the owner by
 * mobile number.
 */
package com.honeywell.greenhouse.driver.source.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 订单详情页
 */
public interface OrderListContract {
    interface OrderListView extends BaseView {

        void showOrderList(List<MyOrderEntity> orders);

        void showOrderDetail(OrderFullDetailEntity detail);

        void showOrderCount(int count);

        void refreshList();

        void onTakeOrderFinished();

        void callOwner(String mobile);
    }
}
