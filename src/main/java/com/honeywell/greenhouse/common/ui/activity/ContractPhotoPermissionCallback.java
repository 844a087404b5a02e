/*
 * Permission callback for getting a contract photo. When permission is granted, type 4 calls
 * pickPhoto and type 5 calls takePhoto, which writes to AddRemoteUnloadActivity.verifyAvatarPath;
 * both pass the resulting path to onContractPhotoPicked. Any other type does nothing after
 * logging. When permission is denied, a settings dialog with the given message is shown.
 */
package com.honeywell.greenhouse.common.ui.activity;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.orhanobut.logger.Logger;

final class ContractPhotoPermissionCallback implements PermissionUtils.PermissionCallback {
    final AddRemoteUnloadActivity activity;
    final int type;
    final String message;

    ContractPhotoPermissionCallback(AddRemoteUnloadActivity activity, int type, String message) {
        this.activity = activity;
        this.type = type;
        this.message = message;
    }

    @Override
    public final void onPermissionGranted() {
        Logger.d((Object) "onPermissionGranted");
        if (this.type == 4) {
            // The inner callbacks reach the activity through the outer instance, so the activity
            // must outlive the pick or capture.
            this.activity.picturePicker.pickPhoto(new PhotoPicker.PathCallback() {
                @Override
                public final void onPathReady(String path) {
                    ContractPhotoPermissionCallback.this.activity.onContractPhotoPicked(path);
                }
            });
        } else if (this.type == 5) {
            this.activity.picturePicker.takePhoto(this.activity, AddRemoteUnloadActivity.verifyAvatarPath,
                    new PhotoPicker.PathCallback() {
                @Override
                public final void onPathReady(String path) {
                    ContractPhotoPermissionCallback.this.activity.onContractPhotoPicked(path);
                }
            });
        }
    }

    @Override
    public final void onPermissionDenied() {
        // The message is used only here, as the text of the settings dialog.
        PermissionUtils.showSettingsDialog(this.activity, this.message);
        Logger.d((Object) "onPermissionDenied");
    }
}
