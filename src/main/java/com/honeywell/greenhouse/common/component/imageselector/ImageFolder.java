/*
 * One album folder: a display name and the images grouped under it.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import java.util.ArrayList;

/**
 * 图片文件夹
 */
public class ImageFolder {
    final String name;
    final ArrayList<ImageInfo> images = new ArrayList<>();

    ImageFolder(String name) {
        this.name = name;
    }
}
