/*
 * Click listener that calls hideBigPhoto on the activity it was built with whenever the view it is
 * attached to is clicked.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.view.View;

final class BigPhotoHideListener implements View.OnClickListener {
    final AddRemoteUnloadActivity activity;

    BigPhotoHideListener(AddRemoteUnloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.hideBigPhoto();
    }
}
