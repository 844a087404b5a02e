/*
 * Enables the truck-match button only while the truck ID field holds at least seven characters
 * after trimming.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class TruckIdInputWatcher implements TextWatcher {

    final TruckEditBasicActivity activity;

    TruckIdInputWatcher(TruckEditBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads etId directly rather than s, so the check always uses the field's full current
        // text.
        String truckId = activity.etId.getText().toString().trim();
        // Example: " AB12345 " trims to 7 characters and enables the button; 6 characters or an
        // empty field disables it.
        if (truckId.length() >= 7) {
            activity.btnMatchTruck.setEnabled(true);
        } else {
            activity.btnMatchTruck.setEnabled(false);
        }
    }
}
