/*
 * Draws a tutorial overlay over an activity. show() finds where the target sits in the window,
 * shifts that rectangle by yOffset, and adds a full-screen MaskView to the decor view. The mask
 * paints a translucent black layer with the rectangle, or a circle around it, cut out. Each
 * GuideComponent contributes one tip view, placed beside the hole in the order the components were
 * added. The mask consumes touches and may close itself; dismiss() removes it and notifies the
 * callback. GuideBuilder fills in every setting, and target must be set before show().
 */
package com.honeywell.greenhouse.common.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层：半透明遮罩盖住整个界面，目标视图处镂空高亮，周围显示提示视图
 */
public class Guide {
    /**
     * Mask opacity out of 255, used by the builder's default options.
     */
    static final int DEFAULT_ALPHA = 150;

    /** 点击遮罩任意处即关闭 */
    public boolean autoDismiss;
    /** 是否区分点击是否落在目标上（落在目标上回调 onGuideClick） */
    public boolean shouldCheckLocation = true;

    /**
     * show() dereferences it without a check, so it must be set first.
     */
    View target;
    /**
     * Order matters: MaskView pairs its i-th child with the i-th component.
     */
    final List<GuideComponent> components = new ArrayList<>();
    boolean circle;
    /**
     * Corner radius in pixels for the rectangular hole; 0 gives square corners.
     */
    float corner;
    /**
     * Opacity of the black mask, 0–255. Left at 0, the mask is invisible but still catches
     * touches.
     */
    int alpha;
    /**
     * When true, touches inside the hole are handled by the mask instead of being passed on to
     * views beneath it.
     */
    boolean overlayTarget;
    boolean outsideTouchable;
    boolean animated;
    /**
     * Pixels added to the target's window y when placing the hole.
     */
    int yOffset;
    GuideBuilder.GuideCallback callback;

    /**
     * Non-null only while the guide is shown, which is how dismiss() knows whether there is
     * anything to remove.
     */
    private MaskView mask;

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] loc = new int[2];
        // Window coordinates are used because the mask fills the decor view.
        target.getLocationInWindow(loc);
        // For example, a 200x100 target at (40, 300) with yOffset 10 gives a hole from (40, 310)
        // to (240, 410).
        Rect rect = new Rect(loc[0], loc[1] + yOffset, loc[0] + target.getWidth(), loc[1] + yOffset + target.getHeight());
        mask = new MaskView(activity, rect);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (GuideComponent component : components) {
            // Tip views are added in component order, so a child's index equals its component's
            // index in onLayout.
            mask.addView(component.createView(inflater), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        decor.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (animated) {
            mask.setAlpha(0f);
            // Fades the mask in from fully transparent over 300ms.
            mask.animate().alpha(1f).setDuration(300);
        }
    }

    public void dismiss() {
        // Makes a second call, or a call before show(), do nothing.
        if (mask == null) return;
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        // onGuideFinished runs on every dismissal, including right after onGuideClick.
        if (callback != null) callback.onGuideFinished();
    }

    private final class MaskView extends FrameLayout {
        private final Rect rect;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, Rect rect) {
            super(context);
            this.rect = rect;
            // FrameLayout skips onDraw by default; this turns drawing on so the mask gets painted.
            setWillNotDraw(false);
            // Moves alpha into the top byte to give black at that opacity, so 150 becomes
            // 0x96000000.
            paint.setColor(alpha << 24);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // FrameLayout has measured the children; here they are placed relative to the hole
            // instead of by gravity.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                GuideComponent c = components.get(i);
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                int pos = c.getTipPosition(), fit = c.getTipSize();
                int x, y;
                if (pos == GuideComponent.LEFT || pos == GuideComponent.RIGHT) {
                    // LEFT puts the tip flush against the hole's left edge, and RIGHT against its
                    // right edge.
                    x = pos == GuideComponent.LEFT ? rect.left - w : rect.right;
                    // START aligns tops, END aligns bottoms, and any other value centres the tip.
                    // A 60px tip beside a hole spanning 310–410 is centred at 330.
                    y = fit == GuideComponent.START ? rect.top : fit == GuideComponent.END ? rect.bottom - h : rect.centerY() - h / 2;
                } else {
                    // TOP places the tip above the hole and BOTTOM below it. OVER, or any other
                    // value, puts the tip's bottom on the hole's bottom, inside the hole.
                    y = pos == GuideComponent.TOP ? rect.top - h : pos == GuideComponent.BOTTOM ? rect.bottom : rect.bottom - h;
                    // The same START, END or centre choice, applied horizontally.
                    x = fit == GuideComponent.START ? rect.left : fit == GuideComponent.END ? rect.right - w : rect.centerX() - w / 2;
                }
                // Offsets are added last, after alignment.
                x += c.getOffsetX();
                y += c.getOffsetY();
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // Even-odd filling turns the inner shape into a hole in the outer rectangle.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (circle) {
                // The radius is half the longer side, so a 200x100 target gets a radius-100 circle
                // that overhangs it vertically.
                path.addCircle(rect.exactCenterX(), rect.exactCenterY(), Math.max(rect.width(), rect.height()) / 2f, Path.Direction.CW);
            } else {
                path.addRoundRect(new RectF(rect), corner, corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            boolean inTarget = rect.contains((int) e.getX(), (int) e.getY());
            if (inTarget && !overlayTarget) return false; // 交给目标视图
            // Only the release decides anything; down and move events are still consumed below.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                // With shouldCheckLocation off, a tap on the hole is treated like a tap anywhere
                // else.
                if (inTarget && shouldCheckLocation) {
                    if (callback != null) callback.onGuideClick();
                    dismiss();
                } else if (autoDismiss || outsideTouchable) {
                    dismiss();
                }
            }
            // Every other touch is swallowed, so the screen underneath cannot be used while the
            // guide shows.
            return true;
        }
    }
}
