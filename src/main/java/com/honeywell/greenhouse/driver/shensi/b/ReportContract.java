/*
 * Declares the callbacks a report screen implements for the status, submit and cancel observers
 * bound to TruckReportPresenter.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.entity.QueryReportStatusResp;

public interface ReportContract {

    interface ReportView extends BaseView {

        /**
         * 更新公告状态
         * @param status
         */
        void showReportStatus(QueryReportStatusResp status);

        /**
         * 展示公告状态
         */
        void showReportSubmitted(int reportId, String name, long announcedAt);

        /**
         * 公告取消状态
         */
        void showCancelResult(boolean isSuccess);
    }
}
