/*
 * Loads orders over HTTP in pages of ten and keeps them in the one list instance that start hands
 * to the view. The first-page method clears and refills that list, and the offset method appends
 * to it, so the view only needs lazyLoad to redraw. Each request's observer is registered with
 * addDisposable. pageNumber is public, is never incremented here, and is decremented when a
 * load-more fails.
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
 * 已完成订单列表
 */
public final class OrderListPresenter extends BasePresenter<Object, OrderListContract.OrderListView> {

    /**
     * Public page counter; this class only decrements it, by one, in the load-more error path.
     */
    public int pageNumber = 0;

    /**
     * One list instance shared with the view through start; it is cleared and refilled in place
     * rather than replaced, so the view's reference stays current.
     */
    private final List<MyOrderEntity> orders = new ArrayList<>();

    public OrderListPresenter(Context context, OrderListContract.OrderListView view) {
        super(context, view);
    }

    @Override
    public void start() {
        super.start();
        view.showOrders(orders);
    }

    /** 第一页 */
    public void listAssignedOrders(int[] status) {
        BaseObserver<List<MyOrderEntity>> observer = new BaseObserver<List<MyOrderEntity>>() {
            @Override
            public void onNext(List<MyOrderEntity> list) {
                // Replaces rather than appends, so reloading the first page drops any earlier
                // pages.
                orders.clear();
                orders.addAll(list);
                view.lazyLoad();
                // A short page marks the end: 7 rows sets no-more, while exactly 10 leaves
                // load-more open even if nothing follows.
                view.setNoMoreData(list.size() < 10);
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
                // Passes false so paging stays open after a failed first load.
                view.setNoMoreData(false);
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }
        };
        // Offset 0 with limit 10 fetches the first page.
        HttpUtils.getInstance().listAssignedOrder(status, 0, 10, observer);
        addDisposable(observer);
    }

    /** 加载更多 */
    public void listAssignedOrders(int offset, int[] status) {
        BaseObserver<List<MyOrderEntity>> observer = new BaseObserver<List<MyOrderEntity>>() {
            @Override
            public void onNext(List<MyOrderEntity> list) {
                // Appends, so earlier pages stay in place.
                orders.addAll(list);
                view.finishLoadMore(list.size() < 10);
                view.lazyLoad();
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
                view.finishLoadMoreWithError();
                pageNumber--;
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }
        };
        // offset is passed through unchanged; it is a row offset, not a page number.
        HttpUtils.getInstance().listAssignedOrder(status, offset, 10, observer);
        addDisposable(observer);
    }
}
