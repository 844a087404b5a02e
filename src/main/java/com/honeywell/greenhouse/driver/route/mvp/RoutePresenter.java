/*
 * Keeps the route list's shared state: a page counter and the route list that the load, load-more,
 * delete and notification observers change. start gives the view that same list instance, so edits
 * the observers make reach the view.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.driver.route.model.RouteInfo;

import java.util.ArrayList;
import java.util.List;

public final class RoutePresenter extends BasePresenter<Object, RouteContract.RouteView> {
    public int page;
    public List<RouteInfo> routes;

    public RoutePresenter(Context context, RouteContract.RouteView view) {
        super(context, view);
        page = 0;
        routes = new ArrayList<>();
    }

    @Override
    public void start() {
        super.start();
        view.showRoutes(routes);
    }


}
