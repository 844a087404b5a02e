/*
 * Receives the result of turning notifications on or off for all routes at once. It holds the
 * RoutePresenter, which supplies the view and context, along with the requested state. A loading
 * indicator is shown while the request runs. On success it shows a success snackbar and stores the
 * new state in the saved user; on failure it only shows the error text as a toast.
 */
package com.honeywell.greenhouse.driver.route.mvp;

import android.app.Activity;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.Prompt;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.TSnackbar;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

public final  class  GlobalNotificationSwitchObserver extends BaseObserver<Object> {

    final RoutePresenter presenter;
    /**
     * The requested state, which also chooses between the on and off snackbar text.
     */
    final boolean isOn;

    public GlobalNotificationSwitchObserver(RoutePresenter outer, boolean b) {
           presenter =outer;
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
        String notifyMessage = isOn ? presenter.context.getString(R.string.route_notify_all_on) : presenter.context.getString(R.string.route_notify_all_off);
        // The cast requires presenter.context to be an Activity.
        TSnackbar.make(((Activity) presenter.context).getWindow().getDecorView(), notifyMessage).setPrompt(Prompt.SUCCESS).show();

        // The new state is written only after success, as 1 for on and 0 for off, so the saved
        // user stays unchanged when the request fails.
        UserManager.getInstance().getUser().setNotification_switch(isOn ? 1 : 0);
        UserManager.getInstance().save();
    }

    @Override
    public void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
    }

}
