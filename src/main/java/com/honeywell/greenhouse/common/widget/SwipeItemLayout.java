/*
 * Implements swipe-to-reveal rows for a RecyclerView. Each row lays its first child over the full
 * width and parks every other child past its right edge, side by side, so scrolling the row left
 * by up to the menus' total width brings them into view. One SwipeTouchListener attached to the
 * list decides for each gesture whether a horizontal drag owns it. While dragging it scrolls the
 * touched row, and on release it snaps the row open or shut. It remembers the open row so that a
 * touch on any other row closes it first.
 */
package com.honeywell.greenhouse.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可左滑显示菜单的列表项：第一个子视图为内容，其余子视图为排在右侧的菜单。
 * 由 RecyclerView 上的 {@link SwipeTouchListener} 处理滑动。
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Menus start at the row's width, just past its right edge. With a 360px row and menus of
        // 80px and 100px, they sit at 360–440 and 440–540.
        int x = right - left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Keeps the vertical bounds FrameLayout gave the child and only moves it sideways.
            menu.layout(x, menu.getTop(), x + menu.getMeasuredWidth(), menu.getBottom());
            x += menu.getMeasuredWidth();
        }
    }

    /**
     * Sum of all menu widths, which is the largest allowed scrollX; 0 when the row holds only its
     * content child.
     */
    int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    void smoothScrollTo(int x) {
        // Animates scrollX over 200ms; 0 closes the row and menuWidth() opens it fully.
        ObjectAnimator.ofInt(this, "scrollX", x).setDuration(200).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollTo(0, 0); // 回收复用时恢复关闭状态
    }

    public static class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Distance in pixels a finger must travel before the gesture counts as a drag.
         */
        private final int touchSlop;
        /**
         * Row under the current gesture's down point, or null when the touched child is not a
         * swipe row.
         */
        private SwipeItemLayout item;
        /**
         * Row left open by the last release; only one is tracked at a time.
         */
        private SwipeItemLayout opened;
        /**
         * downX and downY anchor the slop and direction test; lastX is the previous x, used for
         * scrolling in steps.
         */
        private float downX, downY, lastX;
        private boolean dragging;

        public SwipeTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    item = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (opened != null && opened != item) { // 点击别处先关闭已打开的菜单
                        opened.smoothScrollTo(0);
                        opened = null;
                        // Consuming the down routes the rest of this gesture to onTouchEvent,
                        // where dragging is false, so the tap only closes the menu and never
                        // reaches the touched row.
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A drag starts only once horizontal travel passes the slop and exceeds
                    // vertical travel, so vertical list scrolls are left alone. For example, dx 20
                    // and dy 5 with a slop of 8 start a drag.
                    if (item != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        lastX = e.getX();
                        // Stops ancestors above the list from intercepting the rest of the gesture
                        // once the row owns it.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning true sends the remaining events of the gesture to onTouchEvent.
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Without an active drag, item may be null, so nothing below may run.
            if (!dragging) return;
            int max = item.menuWidth();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX, clamped to the range 0 to max. For
                    // example, scrollX 50 with lastX 300 and x 280 gives 70.
                    int x = (int) Math.max(0, Math.min(max, item.getScrollX() + lastX - e.getX()));
                    item.scrollTo(x, 0);
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open only past the halfway point. With max 180, a release at scrollX
                    // 91 opens and 90 closes.
                    boolean open = item.getScrollX() > max / 2;
                    item.smoothScrollTo(open ? max : 0);
                    // Recorded for the close-first check on the next down in
                    // onInterceptTouchEvent.
                    opened = open ? item : null;
                    dragging = false;
                    break;
            }
        }

        /**
         * Left empty, so requests from children to stop interception change nothing here.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
