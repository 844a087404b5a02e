/*
 * Presenter for the list of orders awaiting confirmation. It keeps the pendingOrders list and a
 * page offset that PendingOrderLoadObserver appends to and lowers on error. start shows the
 * current list, and loadPendingOrders reloads the first page, replacing the list.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：待确认列表Presenter
 */

public final class PendingOrderPresenter extends BasePresenter<Object, PagedOrderListContract.PagedOrderListView> {

    /**
     * Sent as the first argument of listPendingOrder; nothing shown here changes it from 1.
     */
    public int pendingPage = 1;

    /** 当前页偏移值 */
    public int pageOffset = 0;

    /** 待确认订单列表 */
    List<MyOrderEntity> pendingOrders = new ArrayList<>();

    public PendingOrderPresenter(Context context, PagedOrderListContract.PagedOrderListView view) {
        super(context, view);
    }

    @Override
    public void start() {
        super.start();
        // Shows whatever is cached at start, which is an empty list until a load has finished.
        view.showOrders(pendingOrders);
    }

    /**
     * 查询待确认列表
     */
    public final void loadPendingOrders() {
        // A reload always begins at offset 0, discarding any paging progress.
        pageOffset = 0;
        BaseObserver observer = new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        List<MyOrderEntity> entities = (List<MyOrderEntity>) o;
                        // Clearing before adding makes a reload replace the list instead of
                        // growing it.
                        pendingOrders.clear();
                        pendingOrders.addAll(entities);
                        // The view is told to refresh through lazyLoad only after pendingOrders
                        // holds the new data.
                        view.lazyLoad();
                        // Fewer than 10 entries means this first page is also the last.
                        if (entities.size() < 10) {
                            view.setNoMoreData(true);
                        } else {
                            view.setNoMoreData(false);
                        }
                    }

                    @Override
                    public void showDialog() {

                    }

                    @Override
                    public void hideDialog() {

                    }

                    @Override
                    public void onError(ResponseThrowable responseThrowable) {
                        view.showMessage(responseThrowable.getMessage());
                        // On error the no-more-data flag is cleared, so load-more stays available.
                        view.setNoMoreData(false);
                    }
                };
        HttpUtils.getInstance().listPendingOrder(pendingPage, pageOffset, 10, observer);
        addSubscription(observer);
    }
}
