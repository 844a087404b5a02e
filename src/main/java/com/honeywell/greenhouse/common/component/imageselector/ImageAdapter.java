/*
 * Grid adapter for the album with two row types: type 0 is an image cell with a checkbox, type 1
 * is the camera cell. Clicks go to the fragment's ImageActionListener, with the checkbox reporting
 * its new checked state. Each cell is made as tall as one column is wide.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.ImageLoader;

import java.util.List;

/**
 * 相册图片格子: 类型0为图片(点图看大图, 勾选框选择), 类型1为拍照按钮
 */
public class ImageAdapter extends BaseMultiItemQuickAdapter<ImageInfo, BaseViewHolder> {
    /**
     * Read at click time, so it must be set before cells are clicked.
     */
    ImageFragment.ImageActionListener actionListener;
    private final ImageConfig config;

    public ImageAdapter(Context context, ImageConfig config, List<ImageInfo> data) {
        super(data);
        mContext = context;
        this.config = config;
        addItemType(0, R.layout.common_image_item_image);
        addItemType(1, R.layout.common_image_item_camera);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ImageInfo item) {
        if (item.getItemType() == 1) {
            // Camera cells load no image and only open the camera.
            helper.itemView.setOnClickListener(v -> actionListener.onOpenCamera());
            return;
        }
        ImageLoader.loadWithPlaceholders(mContext, item.path, (ImageView) helper.getView(R.id.iv_item_image),
                R.drawable.ic_placeholder_attachment, R.drawable.ic_placeholder_attachment);
        final CheckBox checkBox = helper.getView(R.id.cb_item_image);
        checkBox.setChecked(item.selected);
        // The checkbox has already toggled when the listener runs, so isChecked is the requested
        // new state; the presenter may reject it and redraw the cell.
        checkBox.setOnClickListener(v -> actionListener.onImageSelectChanged(item, config.maxCount,
                helper.getAdapterPosition(), checkBox.isChecked()));
        // Clicks on the picture go through the adapter's child click listener, separate from the
        // checkbox.
        helper.addOnClickListener(R.id.iv_item_image);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        // Height equals one column's share of the grid width, e.g. a 1080px grid with 3 columns
        // gives 360px cells.
        view.getLayoutParams().height = parent.getWidth() / config.spanCount;
        return view;
    }
}
