/*
 * GridView that measures itself as tall as all of its rows, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.honeywell.greenhouse.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动、按内容撑开高度的 GridView（用于嵌套在可滚动布局中）
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold in its 30 size bits;
        // with AT_MOST, GridView measures every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
