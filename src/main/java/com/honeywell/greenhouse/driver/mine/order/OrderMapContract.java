/*
 * Declares the callbacks for an order list screen that also shows order locations. Beyond the
 * paging updates, it shows messages, the unload-complete prompt, opens receipts for an order, and
 * places an order's location given as longitude then latitude.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 运输中订单列表
 */
public interface OrderMapContract {
    interface OrderMapView extends BaseView {

        void showOrders(List<MyOrderEntity> orders);

        void lazyLoad();

        void setNoMoreData(boolean noMore);

        void finishLoadMore(boolean noMore);

        void finishLoadMoreWithError();

        void showMessage(String message);

        /** 签收单订单卸货完成, 打开回单 */
        void openReceipts(int orderId);

        /** 卸货完成提示 */
        void showUnloadCompleteTips();

        void showLocation(int orderId, double longitude, double latitude, String address);
    }
}
