/*
 * LinearLayout that can draw a label over its bottom edge: a band in the accent color with the
 * title and content joined and centered in white. Each setter stores its value and calls
 * invalidate so the label is redrawn.
 */
package com.honeywell.greenhouse.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.honeywell.greenhouse.common.R;

/**
 * 底部可显示标签（标题 + 内容，如 "3张"）的 LinearLayout
 */
public class BottomLabelLinearLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean labelVisible;
    private String title = "";
    private String content = "";

    public BottomLabelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 10 sp converted to pixels, so the label follows the user's font scale.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelVisable(boolean visible) {
        labelVisible = visible;
        invalidate();
    }

    public void setTextTitle(String title) {
        // null is stored as an empty string so the joined text never shows "null".
        this.title = title == null ? "" : title;
        invalidate();
    }

    public void setTextContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the band on top of the children.
        super.dispatchDraw(canvas);
        if (!labelVisible) return;
        // The band is 1.6 text heights tall: at scaledDensity 3 the text is 30 px, the band 48 px,
        // and the baseline sits 14.4 px above the bottom.
        float h = paint.getTextSize() * 1.6f;
        paint.setColor(getResources().getColor(R.color.colorAccent));
        canvas.drawRect(0, getHeight() - h, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(title + content, getWidth() / 2f, getHeight() - h * 0.3f, paint);
    }
}
