/*
 * Drives the vehicle list screen: loadTrucks fetches the first 10 vehicles and loadMoreTrucks
 * fetches the next page at offset pageIndex*10. Set-default and delete send a request whose
 * success reloads the list. Every request uses a TruckObserver, which registers itself for
 * disposal, shows a loading message, toasts errors and calls view.hideLoading when it hides.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.shensi.TruckInfo;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

import java.util.List;

/**
 * 车辆管理: 车辆列表、设为默认、删除
 */
public final class TruckListPresenter extends BasePresenter<Object, TruckListContract.TruckListView> {

    /**
     * Zero-based index of the last page loaded; offset = pageIndex * 10, so the second loadMore
     * after a refresh asks for offset 20.
     */
    public int pageIndex = 0;

    public TruckListPresenter(Context context, TruckListContract.TruckListView view) {
        super(context, view);
    }

    /**
     * 回到页面时刷新列表
     */
    @Override
    public void hideLoading() {
        loadTrucks();
    }

    public void loadTrucks() {
        pageIndex = 0;
        // Load-more is switched off before the refresh so it cannot fire while the first page
        // replaces the list.
        view.resetLoadMore();
        HttpUtils.getInstance().getVehicleList(0, 10, new TruckObserver() {
            @Override
            public void onNext(Object o) {
                List<TruckInfo> list = (List<TruckInfo>) o;
                view.showTrucks(list);
                view.showTruckCount(list.size());
                // A full page of 10 means more may follow; fewer, including an empty list, turns
                // load-more off.
                view.setLoadMoreEnabled(list.size() >= 10);
            }
        });
    }

    public void loadMoreTrucks(final int loaded) {
        // The page is advanced before the request and rolled back in onError, so a failed page is
        // asked for again next time.
        pageIndex++;
        HttpUtils.getInstance().getVehicleList(pageIndex * 10, 10, new TruckObserver() {
            @Override
            public void onNext(Object o) {
                List<TruckInfo> list = (List<TruckInfo>) o;
                view.appendTrucks(list);
                // loaded is the row count before this page, so 10 loaded plus 7 received gives a
                // title count of 17.
                view.showTruckTotal(loaded + list.size());
                view.setAppendLoadEnabled(list.size() >= 10);
            }

            @Override
            public void onError(ResponseThrowable e) {
                pageIndex--;
                super.onError(e);
                // A failed page shows the end footer, so no further page is requested until a
                // refresh re-enables load-more.
                view.setAppendLoadEnabled(false);
            }
        });
    }

    public void setDefaultTruck(int id) {
        HttpUtils.getInstance().setDefaultVehicle(id, new TruckObserver());
    }

    public void deleteTruck(int id) {
        HttpUtils.getInstance().deleteVehicle(id, new TruckObserver());
    }

    /**
     * 默认: 操作成功后重新加载列表
     */
    private class TruckObserver extends BaseObserver<Object> {
        TruckObserver() {
            // Each observer hands itself to addDisposable on construction, so no caller needs a
            // separate registration step.
            addDisposable(this);
        }

        @Override
        public void onNext(Object o) {
            // Default success action, used by setDefaultTruck and deleteTruck: reload page 0 so
            // the list shows the server's new state.
            loadTrucks();
        }

        @Override
        public void onError(ResponseThrowable e) {
            view.showToast(e.getMessage());
        }

        @Override
        public void showDialog() {
            view.showLoading(context.getString(R.string.common_loading));
        }

        @Override
        public void hideDialog() {
            view.hideLoading();
        }
    }
}
