/*
 * Runs order searches for the search screen and reacts to location results posted on RxBus. When a
 * location event brings a usable area code, its last two characters are replaced by "00", a fresh
 * search runs for that code and the view is shown the city. searchOrders always asks for page 0
 * with ten results. It sends lastUpdateTime with each request and sets that value to the current
 * time on each success. The RxBus subscription is made once in the constructor and registered
 * through addDisposable.
 */
package com.honeywell.greenhouse.driver.source.order;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.EventData;
import com.honeywell.greenhouse.common.component.RxBus;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 订单搜索presenter
 */
public final class OrderSearchPresenter extends BasePresenter<Object, OrderSearchContract.OrderSearchView> {

    /**
     * Shared with OrderSearchMoreObserver, which decrements it on failure; every searchOrders call
     * sets it back to 0.
     */
    public int pageIndex = 0;
    /**
     * Holds the construction time until a search changes it: 0 on a page reset, and the current
     * time after each successful search.
     */
    long lastUpdateTime = System.currentTimeMillis();

    public OrderSearchPresenter(Context context, OrderSearchContract.OrderSearchView view) {
        super(context, view);

        addDisposable(RxBus.getInstance().toObservable(EventData.class)
                .subscribe(new Consumer<EventData>() {
                    @Override
                    public void accept(EventData item) throws Exception {
                        // 定位结果事件
                        if (item.type == 2008L) {
                            AMapLocation location = (AMapLocation) item.data;
                            String adCode = location.getAdCode();
                            // Empty codes and codes shorter than six characters are ignored, so no
                            // search runs and no location is shown.
                            if (!TextUtils.isEmpty(adCode) && adCode.length() >= 6) {
                                // For example "123456" becomes "123400"; the same rewritten code
                                // goes to both the search and showLocation.
                                adCode = adCode.substring(0, adCode.length() - 2) + "00";
                                // Searches with an empty query, priceOrder 0, distance 0 and a
                                // page reset.
                                searchOrders(adCode, "", 0, 0, true);
                                OrderSearchPresenter.this.view.showLocation(location.getCity(), adCode);
                            }
                        }

                    }
                })
        );

    }

    public void searchOrders(String cityCode, String query, int priceOrder, double distance, final boolean resetPage) {
        pageIndex = 0;
        // A reset sends 0 as the update time; otherwise the time of the last successful search is
        // sent.
        if (resetPage) {
            lastUpdateTime = 0;
        }
        BaseObserver observer = new BaseObserver() {
            @Override
            public void onNext(Object data) {
                List<MyOrderEntity> orders = (List<MyOrderEntity>) data;
                lastUpdateTime = System.currentTimeMillis();
                view.showOrders(orders, resetPage);
                // Only reset searches change the refresh state, chosen by whether the page reached
                // ten orders.
                if (resetPage) {
                    if (orders.size() < 10) {
                        OrderSearchPresenter.this.view.setRefreshing(true);
                    } else {
                        OrderSearchPresenter.this.view.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                OrderSearchPresenter.this.view.showToast(e.getMessage());
                OrderSearchPresenter.this.view.setRefreshing(false);
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }
        };
        HttpUtils.getInstance().searchOrder(cityCode, query, lastUpdateTime, priceOrder, distance, pageIndex, 10, observer);
        addDisposable(observer);
    }


}
