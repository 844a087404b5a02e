/*
 * Receives the first page of wallet history for a WalletPresenter, replaces the view's list with
 * it and sets a page-availability flag. On failure it shows the error message as a toast and turns
 * further paging off. Unlike the follow-up observer, it leaves the presenter's pageIndex
 * untouched.
 */
package com.honeywell.greenhouse.common.module.wallet;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.WalletHistoryInfo;

import java.util.List;

final class WalletHistoryObserver extends BaseObserver {
    final WalletPresenter presenter;

    WalletHistoryObserver(WalletPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        List<WalletHistoryInfo> list = (List<WalletHistoryInfo>) data;
        presenter.view.showHistory(list);
        if (list.size() < 10) {
            presenter.view.setHasMore(true);
        } else {
            presenter.view.setHasMore(false);
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.setHasMore(false);
    }

    /**
     * Both dialog hooks do nothing, so no loading overlay appears for this request.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }
}
