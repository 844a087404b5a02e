/*
 * Receives the result of a follow-up wallet history page for a WalletPresenter, appends the rows
 * to the presenter's view and sets a page-availability flag. It shares the presenter's
 * package-visible pageIndex. It never reads that counter, but it decrements it when the request
 * fails, after showing the error as a toast and telling the view the load-more failed.
 */
package com.honeywell.greenhouse.common.module.wallet;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.WalletHistoryInfo;

import java.util.List;

final class WalletHistoryMoreObserver extends BaseObserver {
    final WalletPresenter presenter;

    WalletHistoryMoreObserver(WalletPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        List<WalletHistoryInfo> list = (List<WalletHistoryInfo>) data;
        presenter.view.appendHistory(list);
        if (list.size() < 10) {
            presenter.view.setLoadMoreHasMore(true);
        } else {
            presenter.view.setLoadMoreHasMore(false);
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.showLoadMoreError();
        // step the page counter back after a failed load
        presenter.pageIndex--;
    }

    /**
     * Both dialog hooks do nothing, so no loading overlay appears while a follow-up page loads.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }
}
