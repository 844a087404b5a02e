/*
 * Declares one check that may show a verification prompt and return a boolean.
 */
package com.honeywell.greenhouse.common.model;

import android.content.Context;

/**
 * 认证页面弹框接口
 */
public interface ICheckVerifyDialogUtils {
    boolean checkUnVerifiedDialog(Context context, boolean hasChecked, String message);
}
