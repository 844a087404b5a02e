/*
 * Handles responses for later attachment pages. It appends the list to the view and sets load-more
 * from its size. On error it shows the message, calls onAttachRetry on the view and steps the
 * presenter's pageIndex back.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

import java.util.List;

/**
 * 获取其他页附件内容的回调
 *
 */

public final class AttachLoadCallback extends BaseObserver {

    final AttachmentPresenter presenter;

    /**
     * 构造函数
     *
     * @param presenter Presenter
     */
    public AttachLoadCallback(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object resp) {
        List attachments = (List) resp;

        presenter.view.appendAttachments(attachments);

        // A page shorter than 10, e.g. 3 items, passes true, while a full page of 10 passes false.
        if (attachments.size() < 10) {
            presenter.view.setLoadMoreEnabled(true);
        }
        else {
            presenter.view.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.onAttachRetry();

        // pageIndex is shared with the presenter, so stepping it back keeps a failed page from
        // being counted as loaded.
        presenter.pageIndex--;
    }


    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }
}
