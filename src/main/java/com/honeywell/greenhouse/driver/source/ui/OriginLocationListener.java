/*
 * Decides whether a location fix should replace the source fragment's origin. A failed fix is only
 * logged. A successful fix is acted on only while fragment.addressChanged is false and its ad code
 * has at least six characters. With an empty origin province the fix is taken at once. A differing
 * province or city opens a dialog whose close and confirm listeners get this listener, the dialog
 * and the fix.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.driver.R;
import com.orhanobut.logger.Logger;

/**
 * 定位监听器
 */
final class OriginLocationListener implements LocationManager.LocationListener {
    /**
     * Fragment whose addressChanged, originalProvince, originalCity and context fields drive every
     * branch below.
     */
    final SourceFragment fragment;

    OriginLocationListener(SourceFragment sourceFragment) {
        this.fragment = sourceFragment;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        Logger.d((Object) "checkPositionChange");
        // A null fix falls through with nothing done beyond the trace log above.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() != 0) {
                Logger.e("定位失败===" + aMapLocation.getErrorCode() + "  info==" + aMapLocation.getErrorInfo()
                        , new Object[0]);
            } else if (!fragment.addressChanged && !TextUtils.isEmpty(aMapLocation.getAdCode()) && aMapLocation.getAdCode().length() >= 6) {
                // With no origin yet, the fix is used without asking. A fix matching both the
                // stored province and city does nothing, so the dialog appears only on an actual
                // change.
                if (TextUtils.isEmpty(fragment.originalProvince)) {
                    SourceFragment.useLocationAsOrigin(fragment, aMapLocation);
                } else if (!aMapLocation.getProvince().equals(fragment.originalProvince) || !aMapLocation.getCity().equals(fragment.originalCity)) {
                    CommonDialog dialog = new CommonDialog(fragment.context);
                    dialog.setDialogTitle((CharSequence) fragment.getString(R.string.app_name))
                            .setMessage((CharSequence) fragment.getString(R.string.source_location_hint, aMapLocation.getCity()))
                            .setCloseIcon(R.drawable.icon_close)
                            .clearCustomView()
                            .setCloseListener(new OriginLocationCloseListener(this, dialog))
                            .setSureListener(new OriginLocationSureListener(this, dialog, aMapLocation))
                            .show();
                }
            }
        }
    }
}
