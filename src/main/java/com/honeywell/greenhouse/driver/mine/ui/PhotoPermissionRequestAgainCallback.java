/*
 * Handles the result of a second permission request for VerifyPersonActivity. Type 4 opens the
 * photo picker, and type 5 starts the camera writing to filePath. In both cases the returned path
 * goes to startCrop when the activity's photoType is 1, and to showPhoto otherwise. A denial here
 * does not ask again: it shows the tip text through showPermissionTip.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.orhanobut.logger.Logger;

final class PhotoPermissionRequestAgainCallback implements PermissionUtils.PermissionCallback {
    final VerifyPersonActivity activity;
    final String filePath;
    final int type;
    final String tip;
    PhotoPermissionRequestAgainCallback(VerifyPersonActivity activity, int type, String filePath, String tip) {
        this.activity = activity;
        this.type = type;
        this.filePath = filePath;
        this.tip = tip;
    }

    @Override
    public void onPermissionGranted() {
        Logger.d("onPermissionGranted");
        // type uses the same codes the first-time callbacks pass to requestPermissionsAgain: 4
        // comes from picking and 5 from the camera. Any other value does nothing when permission
        // is granted.
        if (type == 4) {
            activity.imageSelector.pickPhoto(new PhotoPicker.PathCallback() {
                @Override
                public void onPathReady(String path) {
                    // photoType is read when the path arrives, not when permission was requested,
                    // so its value at that moment decides between cropping and showing.
                    if (activity.photoType == 1){
                        VerifyPersonActivity.startCrop(activity, path);
                    }else {
                        activity.showPhoto(path);
                    }
                }
            });
        }else if (type == 5) {
            activity.imageSelector.takePhoto(activity.context,filePath, new PhotoPicker.PathCallback() {
                @Override
                public void onPathReady(String path) {
                    if (activity.photoType == 1){
                        VerifyPersonActivity.startCrop(activity, path);
                    }else {
                        activity.showPhoto(path);
                    }
                }
            });
        }
    }

    @Override
    public void onPermissionDenied() {
        VerifyPersonActivity.showPermissionTip(activity, tip);
        Logger.d("onPermissionDenied");
    }
}
