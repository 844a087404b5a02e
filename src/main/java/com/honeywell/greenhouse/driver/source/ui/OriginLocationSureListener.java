/*
 * Click handler for the confirm button of a dialog: it dismisses the dialog and passes the stored
 * AMapLocation to SourceFragment.useLocationAsOrigin for the parent listener's fragment, which
 * makes that location's city the origin, reloads the orders and saves the address.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.widget.CommonDialog;

final class OriginLocationSureListener implements View.OnClickListener {
    private final OriginLocationListener parent;

    private final CommonDialog dialog;

    private final AMapLocation location;

    OriginLocationSureListener(OriginLocationListener parent, CommonDialog dialog, AMapLocation location) {
        this.parent = parent;
        this.dialog = dialog;
        this.location = location;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        SourceFragment.useLocationAsOrigin(this.parent.fragment, this.location);
    }
}
