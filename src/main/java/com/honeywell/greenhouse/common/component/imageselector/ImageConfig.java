/*
 * Serializable settings for one selection run; spanCount defaults to 3 columns, the rest to false,
 * 0 or null.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import java.io.Serializable;

/**
 * 一次图片选择的配置
 */
public class ImageConfig implements Serializable {
    int spanCount = 3;
    boolean showCamera;
    int maxCount;
    int orderId;
    String jumpClass;
}
