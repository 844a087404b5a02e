/*
 * Click handler for the close button of a dialog: it dismisses the dialog and sets addressChanged
 * on the fragment reached through the parent listener, leaving the current origin as it is.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.view.View;

import com.honeywell.greenhouse.common.widget.CommonDialog;

final class OriginLocationCloseListener implements View.OnClickListener {
    private final OriginLocationListener parent;

    private final CommonDialog dialog;

    OriginLocationCloseListener(OriginLocationListener parent, CommonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        SourceFragment.markAddressChanged(this.parent.fragment);
    }
}
