/*
 * Receives one further page of announcements and hands it to the view of the given
 * AnnouncePresenter. On failure it shows the message, resets the load-more state and steps the
 * presenter's shared pageIndex back by one.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.shensi.AnnounceEntry;

import java.util.List;

public final class AnnounceMoreObserver extends BaseObserver {

    final AnnouncePresenter presenter;

    public AnnounceMoreObserver(AnnouncePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.resetLoadMore();
        presenter.pageIndex--;  //当前的页数要减少
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void onNext(Object resp) {
        List<AnnounceEntry> detailEntryList = (List<AnnounceEntry>) resp;
        presenter.view.appendAnnounces(detailEntryList);

        //设置最后一项内容的提示
        if(detailEntryList.size() < 10) {
            presenter.view.setAppendLoadEnabled(true);
        } else {
            presenter.view.setAppendLoadEnabled(false);
        }

    }
}
