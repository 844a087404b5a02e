/*
 * Declares the callbacks a personal verification screen receives: the upload outcome with its
 * result, and the company and recommender lists to choose from.
 */
package com.honeywell.greenhouse.driver.mine.order;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.UploadPersonalInfoResult;
import com.honeywell.greenhouse.common.model.entity.CompanyEntity;
import com.honeywell.greenhouse.common.model.entity.RecommenderEntity;

import java.util.List;

/**
 * 个人认证
 */
public interface PersonalInfoContract {
    interface PersonalInfoView extends BaseView {

        void onInfoUploaded(boolean success, UploadPersonalInfoResult result);

        void showCompanies(List<CompanyEntity> companies);

        void showRecommenders(List<RecommenderEntity> list);

        /**
         * Defaults to a toast, so implementers override it only when errors need other handling.
         */
        default void showError(String msg) {
            showToast(msg);
        }
    }
}
