package com.honeywell.greenhouse.common.ui.activity;

import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.orhanobut.logger.d;

final class AddRemoteUnloadActivityClosure13 implements PermissionUtils.PermissionCallback {
    final AddRemoteUnloadActivity activity;
    final int type;
    final String message;

    AddRemoteUnloadActivityClosure13(AddRemoteUnloadActivity activity, int type, String message) {
        this.activity = activity;
        this.type = type;
        this.message = message;
    }

    @Override
    public final void onPermissionGranted() {
        d.a((Object) "onPermissionGranted");
        if (this.type == 4) {
            this.activity.picturePicker.takePicture(new PhotoPicker.PathCallback() {
                @Override
                public final void onPathReady(String path) {
                    AddRemoteUnloadActivity.access$1800(AddRemoteUnloadActivityClosure13.this.activity, path);
                }
            });
        } else if (this.type == 5) {
            this.activity.picturePicker.choosePicture(this.activity.context4, AddRemoteUnloadActivity.pictureRequestCode,
                    new PhotoPicker.PathCallback() {
                @Override
                public final void onPathReady(String path) {
                    AddRemoteUnloadActivity.access$1800(AddRemoteUnloadActivityClosure13.this.activity, path);
                }
            });
        }
    }

    @Override
    public final void onPermissionDenied() {
        AddRemoteUnloadActivity.access$2200(this.activity, this.message);
        d.a((Object) "onPermissionDenied");
    }
}
