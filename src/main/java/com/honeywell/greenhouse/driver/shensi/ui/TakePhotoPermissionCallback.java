/*
 * Permission callback for taking a new photo. A grant starts takePhoto with the activity context
 * and photoName, and the resulting path goes to setPhoto. A denial asks again with type 5, a
 * camera-and-storage label and the same photoName.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionHelper;
import com.orhanobut.logger.Logger;

final class TakePhotoPermissionCallback implements PermissionHelper.PermissionCallback {

    final TruckEditBasicActivity activity;
    final String photoName;
    final String[] permissions;

    TakePhotoPermissionCallback(TruckEditBasicActivity activity, String photoName, String[] permissions) {
        this.activity = activity;
        this.photoName = photoName;
        this.permissions = permissions;
    }

    @Override
    public void onPermissionGranted() {
        activity.photoPicker.takePhoto(activity.context,
            photoName, new PhotoPicker.PathCallback() {
                @Override
                public void onPathReady(String path) {
                    TruckEditBasicActivity.setPhoto(activity, path);
                }
            });
    }

    @Override
    public void onPermissionDenied() {
        // Type 5 and photoName line up with the camera branch of
        // PhotoPermissionRequestAgainCallback, the only branch that uses a photo name.
        TruckEditBasicActivity.requestPermissionsAgain(activity, permissions, 5, "相机和存储空间", photoName);
        Logger.i("onPermissionDenied");
    }
}
