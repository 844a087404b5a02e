/*
 * Wraps every subclass layout in a shared toolbar layout with a back button, a title and an
 * optional right button. Both setContentView overloads end in the View overload, which inflates
 * the toolbar frame, inserts the content, looks up the toolbar views and binds ButterKnife. The
 * title and right-button setters work only after setContentView has run.
 */
package com.honeywell.greenhouse.common.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.honeywell.greenhouse.common.R;

/**
 * 功能描述：带头部的Activity基类
 */
public abstract class ToolbarBaseActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Null until setContentView runs.
     */
    private TextView titleView;
    protected View rightLayout;
    protected ImageView rightIcon;
    protected TextView rightText;

    /**
     * 头部按钮点击事件
     */
    public interface OnRightClickListener {
        void onRightClick();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating against a throwaway FrameLayout parent without attaching lets the root's
        // layout attributes be resolved before the view is moved into the toolbar frame.
        setContentView(getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        // Replaces the content with the toolbar frame; the subclass view goes into its content
        // slot, and ButterKnife is bound only after that so bindings can reach views from both
        // layouts.
        super.setContentView(R.layout.common_activity_toolbar_base);
        ((FrameLayout) findViewById(R.id.fl_toolbar_content)).addView(view);
        titleView = findViewById(R.id.tv_toolbar_title);
        rightLayout = findViewById(R.id.rl_toolbar_right_layout);
        rightIcon = findViewById(R.id.iv_toolbar_right_icon);
        rightText = findViewById(R.id.tv_toolbar_right_text);
        findViewById(R.id.iv_toolbar_left_navi_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left navigation icon acts like the system back key, so a subclass overriding
                // onBackPressed handles both.
                onBackPressed();
            }
        });
        // 绑定View
        unbinder = ButterKnife.bind(this);
    }

    public final void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    public final void setRightButton(String text, OnRightClickListener listener) {
        setRightButton(text, 0, listener);
    }

    /**
     * An icon of 0 or an empty text leaves that part as the layout set it; neither branch hides
     * anything, so repeated calls only add or change parts. The click listener goes on the whole
     * right layout and is replaced on each call.
     */
    public final void setRightButton(String text, int iconRes, final OnRightClickListener listener) {
        if (iconRes != 0) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(iconRes);
        }
        if (!TextUtils.isEmpty(text)) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
        }
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick();
            }
        });
    }
}
