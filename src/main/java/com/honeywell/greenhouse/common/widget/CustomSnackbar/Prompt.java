/*
 * Kinds of top prompt; each holds the color resource that TSnackbar.setPrompt uses as the bar
 * background.
 */
package com.honeywell.greenhouse.common.widget.CustomSnackbar;

import com.honeywell.greenhouse.common.R;

/**
 * 顶部提示条的类型及背景色
 */
public enum Prompt {
    SUCCESS(R.color.commonGreen),
    ERROR(R.color.commonRedText),
    INFO(R.color.commonSnackOrange);

    final int colorRes;

    Prompt(int colorRes) {
        this.colorRes = colorRes;
    }
}
