/*
 * First permission callback for choosing a stored photo in VerifyPersonActivity. When permission
 * is granted it opens the picker and sends the chosen path to startCrop if photoType is 1, and to
 * showPhoto otherwise. When it is denied it asks again through requestPermissionsAgain with type
 * 4, the storage label and an empty file path, because picking writes no file.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.orhanobut.logger.Logger;

final class PickPhotoPermissionCallback implements PermissionUtils.PermissionCallback{
    final String[] permissions;
    final VerifyPersonActivity activity;
    PickPhotoPermissionCallback(VerifyPersonActivity activity,
            String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onPermissionGranted() {
        activity.imageSelector.pickPhoto(new PhotoPicker.PathCallback() {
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
        // 4 is the code that PhotoPermissionRequestAgainCallback treats as picking, and that
        // branch ignores the file path.
        VerifyPersonActivity.requestPermissionsAgain(activity, permissions, 4, "存储空间", "");
        Logger.i("onPermissionDenied");
    }
}
