/*
 * Alias interface, so a PermissionHelper.PermissionCallback can be passed wherever a
 * PermissionUtils callback is expected.
 */
package com.honeywell.greenhouse.common.utils;

/**
 * 权限申请回调, 同PermissionUtils.PermissionCallback
 */
public final class PermissionHelper {

    public interface PermissionCallback extends PermissionUtils.PermissionCallback {
    }
}
