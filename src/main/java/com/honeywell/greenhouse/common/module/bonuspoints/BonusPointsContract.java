/*
 * Defines the calls the bonus-points presenter makes back to its screen: list content, the total,
 * and the end of each refresh or load-more. hasLoadedAll means no further page exists.
 */
package com.honeywell.greenhouse.common.module.bonuspoints;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.BonusPoint;

import java.util.List;

public interface BonusPointsContract {

    interface BonusPointsView extends BaseView {
        void finishRefresh(boolean hasLoadedAll);

        void finishLoadMore(boolean hasLoadedAll);

        void loadMoreFailed();

        void showTotalPoints(int total);

        void showPoints(List<BonusPoint> currentPage);

        void appendPoints(List<BonusPoint> currentPage);
    }
}
