/*
 * Declares the callbacks a presenter uses to drive a paged list of order attachments or receipts:
 * setting and appending pages, refresh and load-more state, a retry prompt, the total count, and
 * removal of one item.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.AttachInfo;

import java.util.List;

/**
 * 运单附件 / 回单列表
 */
public interface AttachContract {
    interface AttachView extends BaseView {
        void showAttachments(List<AttachInfo> attachments);

        void appendAttachments(List<AttachInfo> attachments);

        void setAttachRefreshing(boolean loadMoreEnd);

        void setLoadMoreEnabled(boolean loadMoreEnd);

        void onAttachRetry();

        // 附件总数
        void onAttachPageChanged(int count);

        // 第 position 项已删除
        void onAttachPageLoaded(int position);
    }
}
