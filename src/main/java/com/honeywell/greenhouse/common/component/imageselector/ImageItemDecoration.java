/*
 * Puts an equal gap on every side of each grid cell.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 图片格子之间的间隔
 */
public class ImageItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ImageItemDecoration(Context context) {
        // Density truncated to an int, about 1dp: 2.75 gives 2px, so adjacent cells sit two spaces
        // apart.
        space = (int) context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
