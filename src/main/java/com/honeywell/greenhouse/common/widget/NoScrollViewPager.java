/*
 * ViewPager that ignores swipe gestures and changes pages only from code; the one-argument
 * setCurrentItem animates or not according to setAnimateEnable.
 */
package com.honeywell.greenhouse.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手势滑动的 ViewPager，只能通过 setCurrentItem 切换页面
 */
public class NoScrollViewPager extends ViewPager {
    private boolean animateEnable = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 切换页面时是否有滑动动画
    public void setAnimateEnable(boolean enable) {
        animateEnable = enable;
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes the one-argument call through the two-argument form so the animate flag applies;
        // calling setCurrentItem(int, boolean) directly bypasses the flag.
        super.setCurrentItem(item, animateEnable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means the pager never intercepts or consumes
        // touches, so its children still receive them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
