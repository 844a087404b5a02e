/*
 * Loads a page of announcements for AnnounceContract.AnnounceView. loadAnnounces sends the public
 * pageIndex and a page size of 10 through HttpUtils. Its inline observer then shows the list and
 * sets the load-more control. AnnounceMoreObserver reads the same pageIndex and decrements it when
 * a later page fails.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.shensi.AnnounceEntry;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

import java.util.List;

public final class AnnouncePresenter extends BasePresenter<Object, AnnounceContract.AnnounceView> {

    /**
     * 当前页
     */
    public int pageIndex = 0;

    public AnnouncePresenter(Context context, AnnounceContract.AnnounceView view) {
        super(context, view);
    }

    /**
     * 开始加载发布的列表
     */
    public final void loadAnnounces() {
        // A new observer is built on each call, so every load has its own observer. It is
        // registered through addObserver once the request has been issued.
        BaseObserver observer = new BaseObserver() {
                    @Override
                    public void onError(ResponseThrowable e) {
                        view.showToast(e.getMessage());
                        view.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void hideDialog() {

                    }

                    @Override
                    public void showDialog() {

                    }

                    @Override
                    public void onNext(Object obj) {
                        List<AnnounceEntry> detailEntryList = (List<AnnounceEntry>) obj;
                        view.showAnnounces(detailEntryList);

                        // For example, 7 entries give setLoadMoreEnabled(true), while a full page
                        // of exactly 10 gives false.
                        if(detailEntryList.size() < 10) {
                            view.setLoadMoreEnabled(true);
                        } else {
                            view.setLoadMoreEnabled(false);
                        }
                    }
                };
        // Sends pageIndex unchanged, together with a page size of 10; this is the same 10 that the
        // onNext check compares against.
        HttpUtils.getInstance().getEmptyTruckReportList(
                pageIndex,
                10,
                observer);
        addObserver(observer);
    }
}
