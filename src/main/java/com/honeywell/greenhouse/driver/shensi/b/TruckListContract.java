/*
 * Declares the callbacks a truck list screen implements: total counts, the first page, appended
 * pages and the load-more control, in the same pattern as the announcement and mileage contracts.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.shensi.TruckInfo;

import java.util.List;

public interface TruckListContract {

    interface TruckListView extends BaseView {

        /**
         * Takes a total count; it is separate from showTruckTotal, which takes the search count.
         */
        void showTruckCount(int totalCount);

        void showTrucks(List<TruckInfo> truckList);

        /**
         * 设置加更多的按钮可用与否
         * @param isEnabled
         */
        void setLoadMoreEnabled(boolean isEnabled);

        /**
         * 展示搜索的数量
         * @param count
         */
        void showTruckTotal(int count);

        /**
         * 在原有的数据后面加上更多的数据
         * @param trucks
         */
        void appendTrucks(List<TruckInfo> trucks);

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
