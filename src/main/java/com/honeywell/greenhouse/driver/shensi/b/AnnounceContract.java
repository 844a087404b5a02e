/*
 * Declares the callbacks an announcement list screen implements so that AnnouncePresenter and
 * AnnounceMoreObserver can show the first page, append later pages and drive the load-more
 * control.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.shensi.AnnounceEntry;

import java.util.List;

public interface AnnounceContract {
    interface AnnounceView extends BaseView {

        /**
         * Called by AnnouncePresenter with the page it loaded for the current pageIndex.
         */
        void showAnnounces(List<AnnounceEntry> announceList);

        /**
         * 设置加更多的按钮可用与否
         * @param isEnabled
         */
        void setLoadMoreEnabled(boolean isEnabled);

        /**
         * 在原有的数据后面加上更多的数据
         * @param announceDetailList
         */
        void appendAnnounces(List<AnnounceEntry> announceDetailList);

        /**
         * 重置刷新状态
         */
        void resetLoadMore();

        /**
         * 设置追加后的加载更多按钮是否可用
         * @param isEnabled
         */
        void setAppendLoadEnabled(boolean isEnabled);

    }
}
