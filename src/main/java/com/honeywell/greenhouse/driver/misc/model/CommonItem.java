/*
 * Holds one list row's title, sub-text and icon resource id; the icon is not a constructor
 * argument, so it stays 0 until setImageResId is called.
 */
package com.honeywell.greenhouse.driver.misc.model;

/**
 * 列表项: 标题, 内容, 右侧图标
 */
public class CommonItem {
    private String text;
    private String subText;
    private int imageResId;

    public CommonItem(String text, String subText) {
        this.text = text;
        this.subText = subText;
    }

    public String getText() { return text; }
    public String getSubText() { return subText; }
    public int getImageResId() { return imageResId; }
    public void setImageResId(int imageResId) { this.imageResId = imageResId; }
}
