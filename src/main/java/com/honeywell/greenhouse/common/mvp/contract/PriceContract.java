/*
 * View callbacks for saving an unloading point: a saved signal, and a fixed price that may be
 * null.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.FixedPrice;

/**
 * 新增 / 编辑异地卸货点
 */
public interface PriceContract {
    interface PriceView extends BaseView {
        // 卸货点已保存
        void onUnloadPointSaved();

        // 一口价，无则为 null
        void showFixedPrice(FixedPrice fixedPrice);
    }
}
