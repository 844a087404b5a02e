// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.model.IPickerViewData
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
