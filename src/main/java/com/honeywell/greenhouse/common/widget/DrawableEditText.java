/*
 * EditText that adds nothing beyond the constructor used for XML inflation; any icons come from
 * the standard compound drawable attributes.
 */
package com.honeywell.greenhouse.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 带图标（compound drawable，如右侧搜索图标）的输入框，图标点击由使用方通过触摸位置判断
 */
public class DrawableEditText extends EditText {

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
