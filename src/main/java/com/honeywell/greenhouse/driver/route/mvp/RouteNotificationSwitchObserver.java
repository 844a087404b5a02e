/*
 * Receives the result of toggling notifications for the route at one position. isOn is the state
 * before the toggle, so on success the stored switch and the row's displayed state are both
 * inverted. A loading indicator covers the request, and a failure only shows a toast.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.R;

public final  class  RouteNotificationSwitchObserver extends BaseObserver<Object> {

    final RoutePresenter presenter;
    final int position;
    final boolean isOn;

    public RouteNotificationSwitchObserver(RoutePresenter outer, int i, boolean b) {
           presenter =outer;
           position=i;
           isOn=b;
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
        // Example: when isOn is true, 0 is stored and false goes to setNotifyState; when it is
        // false, 1 is stored and true goes to the view.
        presenter.routes.get(position).setNotification_switch(isOn ? 0 : 1);
        presenter.view.setNotifyState(!isOn, position);
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
    }
}
