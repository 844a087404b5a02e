/*
 * Handles child-view clicks in the source list. Only the phone icon id acts: once
 * AuthChecker.checkVerified passes, it dials the cargo owner mobile number of the item at the
 * clicked position.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

/**
 * 条目打电话按钮点击事件
 */
final class SourcePhoneClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SourceFragment fragment;

    SourcePhoneClickListener(SourceFragment sourceFragment) {
        this.fragment = sourceFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Any other child id reaches the default branch and is ignored, so a new clickable child
        // needs its own case here.
        switch (view.getId()) {
            case R.id.iv_item_cargo_source_phone:
                if (AuthChecker.checkVerified(fragment.context, false)) {
                    ActivityUtils.callPhone((Activity) fragment.context, ((MyOrderEntity) fragment.adapter
                            .getData().get(i)).getCargo_owner_mob_no());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
