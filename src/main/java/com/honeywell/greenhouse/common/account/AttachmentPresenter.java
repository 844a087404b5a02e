/*
 * Drives an attachment screen for one order, whose id is read from the hosting Activity's Intent.
 * loadAttachmentCounts fetches per-type counts, shows their total, then requests the first page of
 * 10 through AttachFirstPageCallback. deleteAttachment removes one attachment and reports the row
 * position back. pageIndex is shared with the page callbacks, which read and adjust it. attachType
 * is sent with every request and picks the delete toast text. Each observer is registered through
 * addSubscription after its request is issued.
 */
package com.honeywell.greenhouse.common.account;

import android.app.Activity;
import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.mvp.contract.AttachContract;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.AttachCount;

import java.util.List;

/**
 * 附件展示的Presenter
 */

public final class AttachmentPresenter extends BasePresenter<Object, AttachContract.AttachView> {

    /**
     * 当前页数
     */
    public int pageIndex = 0;
    /**
     * 作业id
     */
    public int orderId;
    /**
     * 附件类型，1表示附件，其他表示收据
     */
    public int attachType = 1;

    /**
     * 初始化Presenter
     *
     * @param context  Activity Context
     * @param view     View
     */
    public AttachmentPresenter(Context context, AttachContract.AttachView view) {
        super(context, view);
        // The cast requires the context to be an Activity. A missing "orderId" extra leaves
        // orderId at 0.
        orderId = ((Activity) context).getIntent().getIntExtra("orderId", 0);
    }

    /**
     * 加载附件数量，并获取到首页附件内容
     */
    public final void loadAttachmentCounts() {
        BaseObserver<List<AttachCount>> observer = new BaseObserver<List<AttachCount>>() {
            @Override
            public void onNext(List<AttachCount> resp) {
                // Sums the counts of all returned entries. For example, counts 3 and 4 give 7, and
                // an empty list gives 0.
                int total = 0;
                for (AttachCount count : resp) {
                    total += count.getCount();
                }
                view.onAttachPageChanged(total);

                // Resets paging before requesting page 0, so a reload after paging starts again at
                // the first page.
                pageIndex = 0;
                AttachFirstPageCallback callback = new AttachFirstPageCallback(AttachmentPresenter.this);
                // The page size 10 here is the value the page callbacks compare result sizes
                // against.
                RetrofitHelper.getInstance().listAttachment(orderId, pageIndex, 10, attachType, callback);
                AttachmentPresenter.this.addSubscription(callback);
            }

            @Override
            public void onError(ResponseThrowable e) {
                // A failed count request also passes false to setAttachRefreshing, because the
                // first-page request is never made in that case.
                view.showToast(e.getMessage());
                view.setAttachRefreshing(false);
            }

            @Override
            public void hideDialog() {

            }

            @Override
            public void showDialog() {

            }
        };
        RetrofitHelper.getInstance().getAttachmentCounts(orderId, attachType, observer);
        addSubscription(observer);
    }

    /**
     * 删除附件
     *
     * @param attachId 附件id
     * @param position 删除位置
     */
    public final void deleteAttachment(int attachId, final int position) {
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onNext(Object resp) {
                // Only type 1 gets the attachment message; every other type gets the receipt
                // message.
                if (attachType == 1) {
                    view.showToast(context.getString(R.string.common_attach_delete_success));
                }
                else {
                    view.showToast(context.getString(R.string.common_receipt_delete_success));
                }
                // position is final so the anonymous observer can capture it and hand it back to
                // the view after a successful delete.
                view.onAttachPageLoaded(position);
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }
        };
        RetrofitHelper.getInstance().deleteAttachment(attachId, attachType, observer);
        addSubscription(observer);
    }
}
