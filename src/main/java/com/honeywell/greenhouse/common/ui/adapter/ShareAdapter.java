/*
 * Binds share options into rows of a caller-chosen layout, setting each row's icon from the
 * entity's drawable id and its label from the entity's share text.
 */
package com.honeywell.greenhouse.common.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.entity.ShareEntity;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareEntity, BaseViewHolder> {

    /**
     * The layout passed in must contain the iv_share_icon and tv_share_text views that convert
     * looks up.
     */
    public ShareAdapter(@LayoutRes int layoutResId, @Nullable List<ShareEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShareEntity item) {
        ShareEntity shareEntity = item;
        viewHolder.setImageResource(R.id.iv_share_icon,shareEntity.getIconId());
        viewHolder.setText(R.id.tv_share_text,shareEntity.getShareText());
    }
}
