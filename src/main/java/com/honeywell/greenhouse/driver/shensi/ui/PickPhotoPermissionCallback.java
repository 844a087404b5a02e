/*
 * Permission callback for picking an existing photo. A grant opens the activity's photoPicker and
 * passes the chosen path to setPhoto. A denial asks for the same permissions again with type 4 and
 * a storage label.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionHelper;
import com.orhanobut.logger.Logger;

final class PickPhotoPermissionCallback implements PermissionHelper.PermissionCallback {

    final TruckEditBasicActivity activity;
    final String[] permissions;

    PickPhotoPermissionCallback(TruckEditBasicActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onPermissionGranted() {
        activity.photoPicker.pickPhoto(new PhotoPicker.PathCallback() {
            @Override
            public void onPathReady(String path) {
                TruckEditBasicActivity.setPhoto(activity, path);
            }
        });
    }

    @Override
    public void onPermissionDenied() {
        // The empty last argument fills the slot where the take-photo callback passes its photo
        // name; picking needs no name.
        TruckEditBasicActivity.requestPermissionsAgain(activity, permissions, 4, "存储空间", "");
        Logger.i("onPermissionDenied");
    }
}
