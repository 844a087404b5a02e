/*
 * Folder list with one radio button per row; a row is checked when its adapter position equals
 * selectedPosition.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.content.Context;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;

import java.util.List;

/**
 * 图片文件夹列表
 */
public class FolderListAdapter extends BaseQuickAdapter<ImageFolder, BaseViewHolder> {
    /**
     * Defaults to 0, so the first folder starts checked; the caller must refresh rows after
     * changing it.
     */
    int selectedPosition;

    public FolderListAdapter(Context context, List<ImageFolder> data) {
        super(R.layout.common_image_item_folder, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageFolder item) {
        helper.setText(R.id.tv_item_folder_name, item.name);
        ((RadioButton) helper.getView(R.id.rb_item_folder)).setChecked(helper.getAdapterPosition() == selectedPosition);
    }
}
