/*
 * Wraps one string so the pickerview library can show it as a picker row through
 * getPickerViewText.
 */
package com.honeywell.greenhouse.driver.source.model;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器的文字项
 */
public class StringBean implements IPickerViewData {
    private String str;

    public StringBean(String str) { this.str = str; }

    @Override
    public String getPickerViewText() { return str; }
}
