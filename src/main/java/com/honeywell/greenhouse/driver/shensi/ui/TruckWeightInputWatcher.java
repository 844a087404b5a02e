/*
 * Reformats the truck weight input through MoneyFormatter on every text change; the before and
 * after hooks do nothing.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.honeywell.greenhouse.common.utils.MoneyFormatter;

final class TruckWeightInputWatcher implements TextWatcher {

    final TruckEditBasicActivity activity;

    TruckWeightInputWatcher(TruckEditBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs in onTextChanged with the new text s and the field etWeight, and passes 9 and 6
        // through unchanged.
        MoneyFormatter.formatInput(s, activity.etWeight, 9,
            6);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
