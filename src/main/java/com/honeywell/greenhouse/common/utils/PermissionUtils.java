/*
 * Asks for Android runtime permissions and reports the outcome through a callback. If every
 * permission is already held, the callback fires at once. Otherwise a headless RequestFragment is
 * attached to the activity. It makes the system request in onCreate, and when the result arrives
 * it removes itself and checks the permissions again. A separate dialog can send the user to this
 * app's settings page.
 */
package com.honeywell.greenhouse.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限申请工具类
 */
public final class PermissionUtils {

    /**
     * 权限申请结果回调, 两种方法名均可实现
     */
    public interface PermissionCallback {
        /**
         * Each pair of defaults delegates, so an implementer may override either
         * onPermissionGranted or onGranted. If both are overridden, only onPermissionGranted runs.
         */
        default void onPermissionGranted() {
            onGranted();
        }

        default void onPermissionDenied() {
            onDenied();
        }

        default void onGranted() {
        }

        default void onDenied() {
        }
    }

    /**
     * Returns false at the first permission not granted. An empty array returns true, so a request
     * for no permissions reports granted at once.
     */
    public static boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(String permission) {
        return hasPermissions(permission);
    }

    /**
     * 申请权限, 已有权限时直接回调onPermissionGranted
     */
    public static void requestPermissions(Context activity, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(permissions)) {
            callback.onPermissionGranted();
            return;
        }
        // The activity must be a FragmentActivity, or the cast below throws ClassCastException.
        // The fields are set before the commit so that onCreate finds them.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * This overload and the request, checkPermissions, requestWithTip and handlePermissionDenied
     * variants below all forward to requestPermissions unchanged.
     */
    public static void requestPermissions(String[] permissions, PermissionCallback callback) {
        requestPermissions(ActivityUtils.getTopActivity(), permissions, callback);
    }

    public static void request(Context activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    public static void request(String[] permissions, PermissionCallback callback) {
        requestPermissions(permissions, callback);
    }

    public static void checkPermissions(String[] permissions, PermissionCallback callback) {
        requestPermissions(permissions, callback);
    }

    public static void requestWithTip(Context activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    public static void handlePermissionDenied(Context activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    /**
     * 权限被拒绝后提示去设置中开启
     *
     * @param name 权限名称, 如"存储空间"
     */
    public static void showPermissionTip(final Context activity, String name) {
        // OK opens the system details page for this package, addressed as a package: URI built
        // from getPackageName, and cancel just closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("请在设置-应用-权限中开启" + name + "权限")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName())));
                    }
                })
                .show();
    }

    /**
     * This method and the following show variants all open the same settings dialog.
     */
    public static void showTip(Context activity, String name) {
        showPermissionTip(activity, name);
    }

    public static void showDeniedTip(Context activity, String name) {
        showPermissionTip(activity, name);
    }

    public static void showPermissionDenied(Context activity, String name) {
        showPermissionTip(activity, name);
    }

    public static void showPermissionDeniedToast(Context activity, String name) {
        showPermissionTip(activity, name);
    }

    public static void showSettingsDialog(Context activity, String name) {
        showPermissionTip(activity, name);
    }

    /**
     * 无界面Fragment, 申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are plain members and are not kept in the saved state. The early return
            // also stops the request below from running with a null array.
            if (permissions == null) { // 界面重建时恢复的Fragment已无权限与回调, 移除即可
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is fixed, and the result handler ignores it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] results, int[] grantResults) {
            // The fragment removes itself before calling back. The outcome comes from checking the
            // permissions again rather than from grantResults, so it counts as granted only if
            // every requested permission is now held.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (hasPermissions(permissions)) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied();
            }
        }
    }
}
