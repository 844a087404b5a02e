/*
 * Declares the callbacks a mileage screen implements: the usable points from MileagePointObserver,
 * the first history page from MileageHistoryObserver and appended pages from
 * MileageHistoryMoreObserver. It also includes the load-more control that both history observers
 * drive.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.driver.shensi.model.MileageDetailEntity;

import java.util.List;

public interface MileageContract {
    interface MileageView extends BaseView {

        /**
         * Receives the usable points value read from the MileagePoint reply.
         */
        void showPoints(int points);

        void showMileageHistory(List<MileageDetailEntity> mileageDetailList);

        /**
         * 设置加更多的按钮可用与否
         * @param isEnabled
         */
        void setLoadMoreEnabled(boolean isEnabled);

        /**
         * 在原有的数据后面加上更多的数据
         * @param mileageDetailList
         */
        void appendMileageHistory(List<MileageDetailEntity> mileageDetailList);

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
