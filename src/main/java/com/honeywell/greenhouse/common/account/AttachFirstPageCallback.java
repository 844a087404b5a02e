/*
 * Handles the response for the first page of attachments. It shows the received list on the view
 * and sets the refresh state from the page size. On error it shows the message and passes false to
 * setAttachRefreshing. Both dialog hooks are empty, so no loading indicator is shown.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

import java.util.List;

/**
 * 获取第一页附件内容的回调
 *
 */

final class AttachFirstPageCallback extends BaseObserver {


    final AttachmentPresenter presenter;

    /**
     * 构造函数
     *
     * @param presenter Presenter
     */
    AttachFirstPageCallback(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object resp) {
        List attachments = (List) resp;

        presenter.view.showAttachments(attachments);

        // 10 matches the page size requested in AttachmentPresenter.loadAttachmentCounts. A short
        // page, e.g. 7 items, passes true, while a full page of 10 passes false.
        if (attachments.size() < 10) {
            presenter.view.setAttachRefreshing(true);
        }
        else {
            presenter.view.setAttachRefreshing(false);
        }
    }

    @Override
    public void onError(ResponseThrowable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.setAttachRefreshing(false);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }
}
