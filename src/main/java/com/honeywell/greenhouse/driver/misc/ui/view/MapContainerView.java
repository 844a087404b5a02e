/*
 * Hosts a map inside a NestedScrollView and keeps drags on the map from scrolling the page. While
 * a gesture is in progress it asks the scroll view not to intercept touches, and it hands
 * interception back on ACTION_UP. setScrollView has to be called before this takes effect.
 */
package com.honeywell.greenhouse.driver.misc.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 地图容器,主要解决和scrollview的滑动冲突问题
 */
public class MapContainerView extends RelativeLayout {

    /**
     * Set through setScrollView; while it is null, onInterceptTouchEvent leaves the scroll view
     * alone.
     */
    private NestedScrollView scrollView;

    public MapContainerView(Context context) {
        super(context);
    }

    public MapContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down, move and every other action except ACTION_UP stop the scroll view from taking the
        // gesture, and only ACTION_UP lets it intercept again.
        if (scrollView != null) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning false means the container never takes the gesture from its children, such as
        // the map itself.
        return false;
    }

    /**
     * 返回true，消费触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that no child handles end here, so they are not passed up to the scroll view's
        // own onTouchEvent.
        return true;
    }
}
