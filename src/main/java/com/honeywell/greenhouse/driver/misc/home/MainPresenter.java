/*
 * Main-screen presenter. When it is built, it subscribes to the app-wide event bus and opens an
 * order-detail screen when an event of one specific type arrives. The subscription is registered
 * through the base presenter's addDisposable. The observers in this package reach the view and the
 * context through this presenter's fields.
 */
package com.honeywell.greenhouse.driver.misc.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.RxBus;
import com.honeywell.greenhouse.common.component.EventData;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.ui.OrderDetailActivity;

import io.reactivex.functions.Consumer;

public final class MainPresenter extends BasePresenter<Object, MainContract.MainView> {


    public MainPresenter(Context context, MainContract.MainView view) {
        super(context, view);
        addDisposable(RxBus.getInstance().toObservable(EventData.class)
                .subscribe(new Consumer<EventData>() {
                    @Override
                    public void accept(EventData eventData) throws Exception {
                        // 事件类型 2014：打开订单详情
                        if (eventData != null && eventData.type == 2014L) {
                            // The event's code field carries the order id, and the detail screen
                            // opens with attachments hidden.
                            int orderId =  eventData.code;
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", orderId);
                            bundle.putBoolean("showAttach", false);
                            // The stored context is cast to Activity here, so a presenter built
                            // with a non-Activity context throws ClassCastException when such an
                            // event arrives.
                            ActivityUtils.startActivity(bundle, (Activity) MainPresenter.this.context, OrderDetailActivity.class);
                            ((Activity) MainPresenter.this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                }));

    }
}
