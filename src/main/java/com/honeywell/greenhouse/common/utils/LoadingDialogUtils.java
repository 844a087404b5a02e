/*
 * Builds, without showing, a ProgressDialog with the given message that the back button cannot
 * dismiss; the caller must show it and dismiss it.
 */
package com.honeywell.greenhouse.common.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载提示框
 */
public final class LoadingDialogUtils {

    public static Dialog create(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }
}
