/*
 * First permission callback for taking a camera photo in VerifyPersonActivity. When permission is
 * granted it starts the camera writing to filePath, then crops the returned path if photoType is 1
 * or shows it otherwise. When it is denied it asks again with type 5, the camera-and-storage label
 * and the same filePath, so a later grant can still shoot into that file.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.orhanobut.logger.Logger;

final class TakePhotoPermissionCallback implements PermissionUtils.PermissionCallback{
    final VerifyPersonActivity activity;
    final String filePath;
    final String[] permissions;
    TakePhotoPermissionCallback(VerifyPersonActivity activity, String filePath, String[] permissions) {
        this.activity = activity;
        this.filePath = filePath;
        this.permissions = permissions;
    }

    @Override
    public void onPermissionGranted() {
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

    @Override
    public void onPermissionDenied() {
        // 5 matches the camera branch of PhotoPermissionRequestAgainCallback, which needs
        // filePath, so it is passed on here.
        VerifyPersonActivity.requestPermissionsAgain(activity, permissions, 5, "相机和存储空间", filePath);
        Logger.i("onPermissionDenied");
    }
}
