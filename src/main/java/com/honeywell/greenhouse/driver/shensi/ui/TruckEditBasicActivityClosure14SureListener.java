package com.honeywell.greenhouse.driver.shensi.ui;

import android.view.View;

final class TruckEditBasicActivityClosure14SureListener implements View.OnClickListener {

    final TruckEditBasicActivityClosure14 parent;

    TruckEditBasicActivityClosure14SureListener(TruckEditBasicActivityClosure14 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.timePicker.a();
        parent.activity.timePicker.g();
    }
}
