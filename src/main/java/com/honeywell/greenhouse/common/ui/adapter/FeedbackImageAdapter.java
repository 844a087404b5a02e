/*
 * Shows feedback photos in a grid of square cells. Item type 1 is an add-photo cell and type 0 is
 * a photo with an optional delete control. Tapping the add cell calls the activity's
 * AddPhotoListener if one is set. Taps on a photo or its delete icon go to the base adapter's
 * child-click handling. Each cell's height is set from the parent width when the cell view is
 * created.
 */
package com.honeywell.greenhouse.common.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.model.PhotoInfo;
import com.honeywell.greenhouse.common.ui.activity.FeedbackActivity;

import java.util.List;

/**
 * 描述:添加加载多条目布局
 */
public class FeedbackImageAdapter extends BaseMultiItemQuickAdapter<PhotoInfo, BaseViewHolder> {
    /**
     * Assigned by the host; while it is null, tapping the add cell does nothing.
     */
    public FeedbackActivity.AddPhotoListener addClickListener;
    /**
     * Divisor for the cell height, so a grid with five columns gets cells as tall as they are
     * wide.
     */
    private int spanCount = 5;

    public FeedbackImageAdapter(Context context, List<PhotoInfo> results) {
        super(results);
        mContext = context;
        addItemType(1, R.layout.common_layout_item_feedback_image_add);
        addItemType(0, R.layout.common_layout_item_feedback_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoInfo item) {
        PhotoInfo imageInfo = item;
        switch (imageInfo.getItemType()) {
            case 1:
                // A new listener is attached on each bind and replaces the one left on that view
                // by an earlier bind.
                helper.getView(R.id.fl_item_note_image_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addClickListener != null) {
                            addClickListener.onAddPhoto();
                        }

                    }
                });
                break;
            case 0:
                helper.addOnClickListener(R.id.iv_item_note_image).addOnClickListener(R.id.iv_item_note_delete);
                if (!imageInfo.isDeleteable()) {
                    helper.getView(R.id.fl_item_note_delete).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.fl_item_note_delete).setVisibility(View.VISIBLE);
                }
                ImageLoader.load(mContext, imageInfo.url, (ImageView) helper.getView(R.id.iv_item_note_image));
                break;
            default:
                break;
        }

    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {

        // Example: a 1000 px wide parent gives 200 px tall cells, and integer division drops any
        // remainder; a parent not yet laid out has width 0, which gives height 0.
        int width = parent.getWidth() / spanCount;
        View view = super.getItemView(layoutResId, parent);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = width;

        return view;
    }

}
