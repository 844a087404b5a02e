/*
 * Declares a list callback for extra unloading points with a reload hook, plus a plain callback
 * view.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.Contract;

/**
 * 异地卸货点列表
 */
public interface ChartContract {
    interface ChartView<T> extends Contract.ListCallback<T> {
        // 卸货点有变化，重新加载
        void onChartRefresh();
    }

    interface ChartBaseView extends Contract.Callback {
    }
}
