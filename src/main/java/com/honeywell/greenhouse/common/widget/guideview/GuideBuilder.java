/*
 * Fluent builder that writes settings straight into the single Guide it creates on construction.
 * Each setter returns the builder, and createGuide() and build() both return that same instance,
 * so setter calls made later still change a guide already handed out.
 */
package com.honeywell.greenhouse.common.widget.guideview;

import android.content.res.Resources;
import android.view.View;

/**
 * 构建引导层 {@link Guide}
 */
public class GuideBuilder {

    /**
     * 引导层回调：点击高亮目标 / 引导层消失
     */
    public static abstract class GuideCallback {
        public void onGuideClick() {
        }

        public void onGuideFinished() {
        }
    }

    private final Guide guide = new Guide();

    public GuideBuilder setTargetView(View target) {
        guide.target = target;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        guide.components.add(component);
        return this;
    }

    public GuideBuilder setHighlightCircle() {
        guide.circle = true;
        return this;
    }

    public GuideBuilder useDefaultCorner() {
        // 8dp, scaled by the system display density, in pixels.
        guide.corner = 8 * Resources.getSystem().getDisplayMetrics().density;
        return this;
    }

    public GuideBuilder useDefaultAlpha() {
        // Without this or setOverlayVisible, alpha stays 0 and the mask is invisible.
        guide.alpha = Guide.DEFAULT_ALPHA;
        return this;
    }

    // 显示遮罩，并由引导层处理目标上的点击
    public GuideBuilder setOverlayVisible() {
        guide.alpha = Guide.DEFAULT_ALPHA;
        return overlayTarget();
    }

    // 由引导层处理目标上的点击，否则点击传给目标
    public GuideBuilder overlayTarget() {
        guide.overlayTarget = true;
        return this;
    }

    // 点击任意处关闭
    public GuideBuilder outsideTouchable() {
        guide.outsideTouchable = true;
        return this;
    }

    public GuideBuilder setAutoDismiss() {
        guide.autoDismiss = true;
        return this;
    }

    public GuideBuilder setAnimated() {
        guide.animated = true;
        return this;
    }

    // 高亮区域（及提示视图）的竖直偏移
    public GuideBuilder setTargetOffset(int offset) {
        guide.yOffset = offset;
        return this;
    }

    /**
     * Alias of setTargetOffset.
     */
    public GuideBuilder setYOffset(int offset) {
        return setTargetOffset(offset);
    }

    public GuideBuilder setCallback(GuideCallback callback) {
        guide.callback = callback;
        return this;
    }

    public GuideBuilder setGuideListener(GuideCallback callback) {
        // Alias of setCallback; whichever is called last wins.
        return setCallback(callback);
    }

    public Guide createGuide() {
        // Returns the same Guide on every call, never a new one.
        return guide;
    }

    public Guide build() {
        return guide;
    }
}
