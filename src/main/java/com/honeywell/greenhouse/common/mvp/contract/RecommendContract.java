/*
 * View contract for registration: a presenter reports success and supplies the recommenders to
 * choose from.
 */
package com.honeywell.greenhouse.common.mvp.contract;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.entity.RecommenderEntity;

import java.util.List;

/**
 * 注册
 */
public interface RecommendContract {
    interface RecommendView extends BaseView {
        // 注册成功
        void onRecommendRefresh();

        void showRecommenders(List<RecommenderEntity> recommenders);
    }
}
