/*
 * Shows an image that can be pinched or double-tapped to zoom, panned once zoomed, and dragged
 * vertically to dismiss. It can also animate between a thumbnail's on-screen rectangle and its own
 * bounds. The user's zoom and pan live in the matrix `user`, and `apply` layers it over a
 * fit-center base matrix. Gesture callbacks change `user` and then call `apply`. `target` turns a
 * `PhotoViewInfo` into view scale and translation values, which `animateIn` and `animateOut`
 * animate between. Any drag-to-close offset is stored in the view's translationY, and
 * `onTouchEvent` either acts on it or snaps it back when the finger lifts.
 */
package com.honeywell.greenhouse.common.component.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 可缩放的图片视图: 双指/双击缩放, 放大后拖动, 下拉关闭(点击事件), 从缩略图位置放大显示及缩回
 */
public class PhotoView extends ImageView {
    /**
     * Public flags that callers set to turn gestures on. Either scrollable or flingable enables
     * panning while zoomed. enableDragCloseIgnoreScale allows drag-to-close even while zoomed in.
     */
    public boolean zoomable, scrollable, flingable, enableDragClose, enableDragCloseIgnoreScale;
    /**
     * Zoom and pan the user adds on top of the fit-center placement. It is reset to identity
     * whenever its scale drops to 1 or below.
     */
    private final Matrix user = new Matrix();
    private final ScaleGestureDetector scaler;
    private final GestureDetector gestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!zoomable) return false;
                // Clamps the resulting total scale to the range 1 to 4, then turns it back into a
                // relative factor. For example, with the current scale at 3 and a gesture factor
                // of 1.5, the total of 4.5 clamps to 4, so the view applies 4/3.
                float s = Math.max(1f, Math.min(4f, scale() * d.getScaleFactor())) / scale();
                user.postScale(s, s, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomable) {
                    // Double tap toggles between zoomed and not zoomed. Any zoom above 1 returns
                    // to fit, and otherwise the image doubles around the tap point.
                    if (scale() > 1) user.reset();
                    else user.postScale(2, 2, e.getX(), e.getY());
                    apply();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale() > 1 && (scrollable || flingable)) {
                    // The distances are previous minus current position, so they are negated to
                    // make the content follow the finger.
                    user.postTranslate(-dx, -dy);
                    apply();
                } else if (enableDragClose && (scale() <= 1 || enableDragCloseIgnoreScale)) {
                    // When the image is not zoomed (or the scale is ignored), the whole view moves
                    // vertically instead. `onTouchEvent` decides on finger-up whether this closes
                    // the view.
                    setTranslationY(getTranslationY() - dy);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Keeps a parent pager from stealing the gesture while zoomed or during multi-touch, so
        // panning and pinching reach this view.
        getParent().requestDisallowInterceptTouchEvent(scale() > 1 || e.getPointerCount() > 1);
        scaler.onTouchEvent(e);
        gestures.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP && getTranslationY() != 0) {
            // A drag of more than a quarter of the height counts as a close and fires the click
            // listener. For example, with a height of 800, a drag of 201 closes and a drag of 200
            // springs back.
            if (Math.abs(getTranslationY()) > getHeight() / 4f) performClick();
            else animate().translationY(0).start();
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    private float scale() {
        float[] v = new float[9];
        user.getValues(v);
        // Reads only the X scale, because every zoom path here scales X and Y equally.
        return v[Matrix.MSCALE_X];
    }

    private void apply() {
        Drawable d = getDrawable();
        // Clearing a scale of 1 or below also discards any leftover pan, so an unzoomed image
        // always sits centred.
        if (scale() <= 1) user.reset();
        // With no drawable or no user transform, the plain fit-center scale type is used.
        if (d == null || user.isIdentity()) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // Fits the drawable into the view first, then applies the user's zoom and pan in view
        // coordinates.
        m.postConcat(user);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }

    /** 取缩略图在屏幕上的位置 */
    public static PhotoViewInfo getPhotoViewInfo(ImageView view) {
        int[] l = new int[2];
        view.getLocationOnScreen(l);
        // Captures the view's on-screen position together with its laid-out size.
        return new PhotoViewInfo(l[0], l[1], view.getWidth(), view.getHeight());
    }

    public static PhotoViewInfo getImageViewInfo(ImageView view) {
        return getPhotoViewInfo(view);
    }

    public static PhotoViewInfo captureInfo(ImageView view) {
        return getPhotoViewInfo(view);
    }

    /** 缩略图位置相对本视图的缩放和平移 */
    private float[] target(PhotoViewInfo info) {
        // Returns the identity transform when there is no thumbnail, or before this view has been
        // laid out.
        if (info == null || getWidth() == 0) return new float[]{1, 1, 0, 0};
        int[] p = new int[2];
        ((View) getParent()).getLocationOnScreen(p);
        // A top-left pivot makes the scale and translation map the view's corner straight onto the
        // thumbnail's corner.
        setPivotX(0);
        setPivotY(0);
        return new float[]{(float) info.width / getWidth(), (float) info.height / getHeight(),
                info.x - p[0] - getLeft(), info.y - p[1] - getTop()};
    }

    /** 从缩略图位置放大到全屏 */
    public void animateIn(final PhotoViewInfo info) {
        user.reset();
        apply();
        // Posted so that target() runs after layout, when the width and height are known.
        post(new Runnable() {
            @Override
            public void run() {
                float[] t = target(info);
                setScaleX(t[0]);
                setScaleY(t[1]);
                setTranslationX(t[2]);
                setTranslationY(t[3]);
                animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
            }
        });
    }

    public void animateFrom(PhotoViewInfo info) {
        animateIn(info);
    }

    public void zoomIn(PhotoViewInfo info) {
        animateIn(info);
    }

    /** 缩回到缩略图位置, 结束后执行end */
    public void animateOut(PhotoViewInfo info, final Runnable end) {
        user.reset();
        apply();
        float[] t = target(info);
        animate().scaleX(t[0]).scaleY(t[1]).translationX(t[2]).translationY(t[3]).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The view's own transform is cleared only after `end` runs.
                end.run();
                setScaleX(1);
                setScaleY(1);
                setTranslationX(0);
                setTranslationY(0);
            }
        }).start();
    }

    public void animateTo(PhotoViewInfo info, Runnable end) {
        animateOut(info, end);
    }

    public void zoomOut(PhotoViewInfo info, Runnable end) {
        animateOut(info, end);
    }
}
