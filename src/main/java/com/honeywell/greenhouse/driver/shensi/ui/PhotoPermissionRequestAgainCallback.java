/*
 * Handles the result of a repeated photo permission request. On grant, requestType chooses between
 * pickPhoto and takePhoto on the activity's photoPicker, and either path goes to setPhoto. On
 * denial, the tip is shown through showPermissionTip and nothing is requested again.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionHelper;
import com.orhanobut.logger.Logger;

final class PhotoPermissionRequestAgainCallback implements PermissionHelper.PermissionCallback {
    final TruckEditBasicActivity activity;
    final int requestType;
    final String photoName;
    final String tip;

    PhotoPermissionRequestAgainCallback(TruckEditBasicActivity activity, int requestType, String photoName, String tip) {
        this.activity = activity;
        this.requestType = requestType;
        this.photoName = photoName;
        this.tip = tip;
    }

    @Override
    public void onPermissionGranted() {
        Logger.d((Object) "onPermissionGranted");
        // 4 is the type that PickPhotoPermissionCallback passes and 5 the type that
        // TakePhotoPermissionCallback passes; with any other value a grant does nothing.
        if (requestType == 4) {
            activity.photoPicker.pickPhoto(new PhotoPicker.PathCallback() {
                @Override
                public void onPathReady(String path) {
                    TruckEditBasicActivity.setPhoto(activity, path);
                }
            });
        } else if (requestType == 5) {
            // photoName is used only on this camera branch; the pick branch ignores it.
            activity.photoPicker.takePhoto(activity.context,
                photoName, new PhotoPicker.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        TruckEditBasicActivity.setPhoto(activity, path);
                    }
                });
        }
    }

    @Override
    public void onPermissionDenied() {
        // Unlike the first-round callbacks, denial here makes no further request, so a second
        // refusal ends with the tip.
        TruckEditBasicActivity.showPermissionTip(activity, tip);
        Logger.d((Object) "onPermissionDenied");
    }
}
