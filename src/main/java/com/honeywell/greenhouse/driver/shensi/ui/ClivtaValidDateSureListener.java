/*
 * Handles the confirm button of the CLIVTA valid-date dialog by calling the activity's timePicker
 * a() and then g(), in that order.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.view.View;

final class ClivtaValidDateSureListener implements View.OnClickListener {

    final ClivtaValidDateLayoutListener parent;

    ClivtaValidDateSureListener(ClivtaValidDateLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.timePicker.a();
        parent.activity.timePicker.g();
    }
}
