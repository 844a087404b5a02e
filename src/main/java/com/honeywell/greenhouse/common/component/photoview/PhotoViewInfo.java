/*
 * Holds a thumbnail's screen position and size in pixels. Only `PhotoView` in this package creates
 * and reads it.
 */
package com.honeywell.greenhouse.common.component.photoview;

/**
 * 缩略图在屏幕上的位置和大小, 用于放大/缩小动画的起止点
 */
public class PhotoViewInfo {
    final int x, y, width, height;

    PhotoViewInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
