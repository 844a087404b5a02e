/*
 * Process-wide builder that collects settings for an image selection and opens the album screen.
 * Settings live in the singleton's ImageConfig, which reset and builder replace; the select mode
 * is written to the static ImageSelectorConfig instead, so reset leaves it as it was. start opens
 * ImageActivity with a plain intent that carries no settings.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.content.Context;
import android.content.Intent;

/**
 * 图片选择器: 配置后打开相册选择界面
 */
public class ImageSelector {
    private static ImageSelector instance;
    /**
     * Replaced as a whole by reset.
     */
    ImageConfig config = new ImageConfig();

    public static synchronized ImageSelector getInstance() {
        if (instance == null) {
            instance = new ImageSelector();
        }
        return instance;
    }

    /**
     * 重新开始配置
     */
    public ImageSelector reset() {
        config = new ImageConfig();
        return this;
    }

    public ImageSelector builder() {
        return reset();
    }

    public ImageSelector setMaxCount(int maxCount) {
        config.maxCount = maxCount;
        return this;
    }

    /**
     * 第一格显示拍照按钮
     */
    public ImageSelector setShowCamera() {
        config.showCamera = true;
        return this;
    }

    public ImageSelector showCamera() {
        return setShowCamera();
    }

    public ImageSelector multiSelect() {
        ImageSelectorConfig.selectMode = 1;
        return this;
    }

    /**
     * Same as multiSelect; it does not open the screen, start does.
     */
    public ImageSelector show() {
        return multiSelect();
    }

    /**
     * 订单id大于0时, 选好的图片进入预览上传
     */
    public ImageSelector setOrderId(int orderId) {
        config.orderId = orderId;
        return this;
    }

    /**
     * 上传完成后跳转的界面
     */
    public ImageSelector setJumpClassName(String className) {
        config.jumpClass = className;
        return this;
    }

    public void start(Context context) {
        context.startActivity(new Intent(context, ImageActivity.class));
    }
}
