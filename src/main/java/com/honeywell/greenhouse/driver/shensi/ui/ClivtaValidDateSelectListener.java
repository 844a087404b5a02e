/*
 * Receives the date chosen for the CLIVTA valid date, shows it formatted in etCliVTAValidDate and
 * stores a millisecond deadline in clivtaValidDate.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import com.bigkoo.pickerview.b_2;

import java.util.Date;

final class ClivtaValidDateSelectListener implements b_2.b {

    final TruckEditBasicActivity activity;

    ClivtaValidDateSelectListener(TruckEditBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date) {
        activity.etCliVTAValidDate.setText(TruckEditBasicActivity.formatDate(date));
        // Adds one day minus one millisecond (86,400,000 - 1), so a date at midnight becomes
        // 23:59:59.999 of that same day.
        activity.clivtaValidDate = date.getTime() + 24 * 60 * 60 * 1000L
            - 1;
    }
}
