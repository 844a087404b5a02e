/*
 * Click listener that reaches, through its parent layout listener, the activity's timePicker and
 * calls its g method.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.view.View;

final class ClivtaValidDateCloseListener implements View.OnClickListener {

    final ClivtaValidDateLayoutListener parent;

    ClivtaValidDateCloseListener(ClivtaValidDateLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.timePicker.g();
    }
}
