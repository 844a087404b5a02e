/*
 * Appends the next page of routes to the presenter's list, sets load-more from the page size and
 * asks the view to redraw through lazyLoad. No loading dialog is shown for this request. On
 * failure it shows the error, turns load-more off and steps the page counter back.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.route.model.RouteInfo;

import java.util.List;

public final  class  RouteLoadMoreObserver extends BaseObserver<Object> {

    final RoutePresenter presenter;

    public RouteLoadMoreObserver(RoutePresenter outer) {
        super();
           presenter =outer;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: the response body must be a List of RouteInfo.
        List<RouteInfo> routes = (List<RouteInfo>) t;
        presenter.routes.addAll(routes);
        // Fewer than 10 routes passes true to setLoadMoreEnabled and 10 or more passes false; for
        // example, 4 routes gives true and 10 gives false.
        if (routes.size() < 10) {
            presenter.view.setLoadMoreEnabled(true);
        } else {
            presenter.view.setLoadMoreEnabled(false);
        }
        presenter.view.lazyLoad();
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
        presenter.view.setLoadMoreEnabled(false);
        // 加载失败，页码回退
        presenter.page--;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

}
