package com.honeywell.greenhouse.common.ui.activity;

import android.view.View;

final class AddRemoteUnloadActivityClosure6 implements View.OnClickListener {
    final AddRemoteUnloadActivity activity;

    AddRemoteUnloadActivityClosure6(AddRemoteUnloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.hideBigPhoto();
    }
}
