/*
 * Shows a count on a small red rounded badge. The constructor adds a red background only when the
 * layout set none, and show writes the count as text, so 150 displays as 99+ while 99 stays 99.
 */
package com.honeywell.greenhouse.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红色圆形角标，显示未读数
 */
public class RoundMsgView extends TextView {

    public RoundMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            // 100dp, scaled by screen density, is far larger than a small badge, so its ends draw
            // fully rounded.
            bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            setBackground(bg);
        }
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
    }

    // 显示数量，超过 99 显示 99+
    public static void show(RoundMsgView view, int count) {
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Alias of show, with the same cap.
     */
    public static void setCount(RoundMsgView view, int count) {
        show(view, count);
    }
}
