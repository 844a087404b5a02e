/*
 * Adapts a list of image paths into a horizontal strip of thumbnails, highlighting the entry at
 * selectedPosition. Its owner sets selectedPosition and refreshes it when the page or selection
 * changes. Each item is made as wide as the strip is tall.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.ImageLoader;

import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    /**
     * Set by PreviewActivity; the item at this adapter position is drawn selected and all others
     * unselected.
     */
    int selectedPosition;

    public ImagePreviewAdapter(Context mContext, List<String> data) {
        super(R.layout.common_image_item_preview, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.fl_item_preview).setSelected(true);
        } else {
            helper.getView(R.id.fl_item_preview).setSelected(false);
        }
        if (getData().size() == 1) {
             ImageLoader.loadWithPlaceholders(mContext,item,(ImageView)helper.getView(R.id.iv_item_preview),
                  R.drawable.ic_placeholder_attachment, R.drawable.ic_placeholder_attachment);
        } else {
            ImageLoader.loadWithPlaceholders(mContext,item,(ImageView)helper.getView(R.id.iv_item_preview),
                    R.drawable.ic_placeholder_attachment, R.drawable.ic_placeholder_attachment);
        }
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // Sets the item width to the parent's height, e.g. a strip 200 px tall gives 200 px wide
        // thumbnails.
        View view = super.getItemView(layoutResId, parent);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = parent.getHeight();
        return view;
    }
}
