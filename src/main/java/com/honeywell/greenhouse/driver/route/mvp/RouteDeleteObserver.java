/*
 * Receives the result of deleting the route at one row position. A loading indicator covers the
 * request. On success the route at that position is removed from the presenter's list and the view
 * removes the same row; on failure only a toast appears.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;

public final  class  RouteDeleteObserver extends BaseObserver<Object> {

    final RoutePresenter presenter;
    final int position;

    public RouteDeleteObserver(RoutePresenter outer, int i) {
           presenter =outer;
           position=i;
    }

    @Override
    public void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(Object t) {
        // The position must still point at the same route when the response arrives; if the list
        // is shorter than position + 1, remove throws IndexOutOfBoundsException.
        presenter.routes.remove(position);
        presenter.view.removeItem(position);
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
    }

}
