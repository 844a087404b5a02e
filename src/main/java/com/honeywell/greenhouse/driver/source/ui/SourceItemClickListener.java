/*
 * Opens the detail screen for a tapped order in the source list, but only when
 * AuthChecker.checkVerified approves the fragment's context. The tapped position indexes the
 * fragment adapter's data. That item's order id travels under the "order_id" extra, followed by a
 * slide-left transition.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

/**
 * 订单条目点击事件
 */
final class SourceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SourceFragment fragment;

    SourceItemClickListener(SourceFragment sourceFragment) {
        this.fragment = sourceFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (AuthChecker.checkVerified(fragment.context, false)) {
            Bundle bundle = new Bundle();
            // Position i must be within the adapter data, and the item there is cast to
            // MyOrderEntity.
            bundle.putInt("order_id", ((MyOrderEntity) fragment.adapter.getData().get(i)).getOrder_id());
            ActivityUtils.startActivity(bundle, (Activity) fragment.context, SourceDetailActivity.class);
            ((Activity) fragment.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
