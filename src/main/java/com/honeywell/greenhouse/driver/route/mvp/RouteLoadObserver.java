/*
 * Replaces the presenter's routes with the first page, asks the view to redraw through lazyLoad,
 * then sets the refresh state from the page size. No loading dialog is shown. On failure it shows
 * the error and calls setRefreshing(false).
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.route.model.RouteInfo;

import java.util.List;

public final  class  RouteLoadObserver extends BaseObserver<Object> {

    final RoutePresenter presenter;

    public RouteLoadObserver(RoutePresenter outer) {
        super();
           presenter =outer;
    }

    @Override
    public void onNext(Object t) {
        List<RouteInfo> routes = (List<RouteInfo>) t;
        // Clearing and refilling keeps the list instance the view received in start, so a reload
        // replaces the rows instead of appending to them.
        presenter.routes.clear();
        presenter.routes.addAll(routes);

        presenter.view.lazyLoad();

        // Fewer than 10 routes passes true to setRefreshing, otherwise false.
        if (routes.size() < 10) {
            presenter.view.setRefreshing(true);
        } else {
            presenter.view.setRefreshing(false);
        }
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
        presenter.view.setRefreshing(false);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

}
