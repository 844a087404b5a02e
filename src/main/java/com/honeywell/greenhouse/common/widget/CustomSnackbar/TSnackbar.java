/*
 * Top-of-screen message bar. make finds the android.R.id.content container from any view, and
 * setPrompt sets the background color. show adds a centered white-text TextView at the top of that
 * container, fades it in over 200 ms and removes it after 2000 ms. Each instance owns one
 * TextView, so show is meant to be called once per instance.
 */
package com.honeywell.greenhouse.common.widget.CustomSnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 从界面顶部弹出、2 秒后自动消失的提示条
 */
public final class TSnackbar {
    private static final long DURATION = 2000;

    private final ViewGroup parent;
    private final TextView textView;

    private TSnackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        textView = new TextView(parent.getContext());
        // 12 dp of padding in pixels, for example 36 px at density 3.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
    }

    /**
     * @param view 界面中的任一视图（如 DecorView），提示条显示在其所在界面的顶部
     */
    public static TSnackbar make(View view, CharSequence text) {
        // Going through the root view lets any view in the window work; the content container is a
        // FrameLayout, which is why show uses FrameLayout.LayoutParams.
        return new TSnackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text);
    }

    public TSnackbar setPrompt(Prompt prompt) {
        textView.setBackgroundColor(parent.getResources().getColor(prompt.colorRes));
        return this;
    }

    public void show() {
        parent.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Alpha is set to 0 after the view is added, so the fade starts from invisible.
        textView.setAlpha(0f);
        textView.animate().alpha(1f).setDuration(200);
        // The removal is posted on the text view itself; the 2000 ms count from show and include
        // the 200 ms fade.
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(textView);
            }
        }, DURATION);
    }
}
