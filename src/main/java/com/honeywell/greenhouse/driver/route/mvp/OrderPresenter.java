/*
 * Keeps the state of one route's order list: a page counter, the order list that
 * RouteOrderLoadObserver and RouteOrderLoadMoreObserver fill, and the route id read from the
 * starting Activity's intent. start hands that same list instance to the view, so the observers'
 * later edits appear after notifyDataChanged.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import android.app.Activity;
import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.ArrayList;
import java.util.List;

public final class OrderPresenter extends BasePresenter<Object, OrderContract.OrderView> {
    public int page;
    List<MyOrderEntity> orders;
    public int routeId;

    public OrderPresenter(Context context, OrderContract.OrderView view) {
        super(context, view);
        page = 0;
        orders = new ArrayList<>();

        // Requires context to be an Activity; routeId is -1 when the intent carries no routeId
        // extra.
        routeId = ((Activity)context).getIntent().getIntExtra("routeId", -1);
    }

    @Override
    public void start() {
        super.start();
        view.showOrders(orders);
    }
}
