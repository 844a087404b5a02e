/*
 * Holds one owner-type option as display text plus a drawable; the only constructor sets the text,
 * so the drawable stays null.
 */
package com.honeywell.greenhouse.common.model;

import android.graphics.drawable.Drawable;

/**
 * 货主类型选项
 */
public class OwnerTypeItem {
    private String text;
    private Drawable drawable;

    public OwnerTypeItem(String text) {
        this.text = text;
    }

    public String getText() { return text; }
    public Drawable getDrawable() { return drawable; }
}
