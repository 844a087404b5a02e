/*
 * Helpers for starting activities and tracking the one in front. Class-based launches build an
 * explicit Intent, add an optional Bundle and apply enter and exit animations, with
 * push_left_in/out as the default. Name-based launches set the package and class names and
 * optional flags, and add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. The many
 * same-purpose methods delegate down to startActivityWithAnim or jumpToActivity. topActivity is
 * maintained by TopActivityTracker, which AppContext.init registers, so getTopActivity returns
 * null until an activity has been created.
 */
package com.honeywell.greenhouse.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.honeywell.greenhouse.common.R;

/**
 * Activity跳转工具类
 */
public final class ActivityUtils {
    /**
     * Shared with TopActivityTracker; holds the activity most recently created or resumed.
     */
    private static Activity topActivity;

    public static Activity getTopActivity() {
        return topActivity;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void startActivityWithAnim(Bundle bundle, Activity activity, Class<?> cls, int enterAnim, int exitAnim) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // overridePendingTransition is called right after startActivity so the animations apply to
        // this transition.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void startActivity(Bundle bundle, Activity activity, Class<?> cls) {
        startActivityWithAnim(bundle, activity, cls, R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void startActivityWithExtras(Bundle bundle, Activity activity, Class<?> cls) {
        startActivity(bundle, activity, cls);
    }

    /**
     * @param finish 是否关闭当前Activity
     */
    public static void startActivity(Activity activity, Class<?> cls, boolean finish) {
        // A null bundle adds no extras; when finish is true, the current activity is finished
        // after the new one has been started.
        startActivity(null, activity, cls);
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, false);
    }

    public static void launchActivity(Activity activity, Class<?> cls, boolean finish) {
        startActivity(activity, cls, finish);
    }

    public static void openActivity(Activity activity, Class<?> cls, boolean finish) {
        startActivity(activity, cls, finish);
    }

    /**
     * 按类名跳转
     */
    public static void jumpToActivity(Context context, Bundle bundle, String packageName, String className, Integer flags) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flags != null) {
            // addFlags merges the given flags into the intent; null means none are added.
            intent.addFlags(flags);
        }
        // Starting an activity from a non-Activity context, such as the application context used
        // by startActivityByName, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Bundle bundle, String packageName, String className, Integer flags) {
        jumpToActivity(context, bundle, packageName, className, flags);
    }

    public static void startActivityByName(Bundle bundle, String packageName, String className) {
        jumpToActivity(AppContext.getContext(), bundle, packageName, className, null);
    }

    /**
     * 记录当前显示的Activity
     */
    static final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Set on creation as well as on resume, so a new activity counts as top before it
            // resumes.
            topActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The field is cleared only when the destroyed activity is the one held; destroying a
            // background activity leaves it unchanged.
            if (topActivity == activity) {
                topActivity = null;
            }
        }
    }
}
