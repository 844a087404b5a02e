/*
 * Sets up the CLIVTA valid-date dialog view handed to a(View). It finds the close button, confirm
 * button and title, puts the activity's valid-date hint into the title, and gives each button a
 * listener that reaches the activity through this object.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bigkoo.pickerview.b.a;
import com.honeywell.greenhouse.driver.R;

final class ClivtaValidDateLayoutListener implements a {

    /**
     * Read by the two button listeners, which reach the activity's timePicker through it.
     */
    final TruckEditBasicActivity activity;

    ClivtaValidDateLayoutListener(TruckEditBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        ImageButton ibClose = (ImageButton) v
            .findViewById(R.id.ib_dialog_close);
        Button btnSure = (Button) v
            .findViewById(R.id.btn_dialog_sure);
        TextView tvTitle = (TextView) v
            .findViewById(R.id.tv_dialog_title);
        tvTitle
            .setText(activity.getString(R.string
                .verify_driver_CLIVTA_valid_date_hint));
        ibClose.setOnClickListener(new ClivtaValidDateCloseListener(this));
        btnSure.setOnClickListener(new ClivtaValidDateSureListener(this));
    }
}
