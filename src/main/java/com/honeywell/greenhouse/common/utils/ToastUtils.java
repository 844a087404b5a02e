/*
 * Shows one toast at a time: each message cancels the current toast, then builds a new one placed
 * bottom-centre 64 dp up and shows it. The static initializer reads display density through
 * AppContext. AppContext must therefore already hold a context when this class is first used.
 */
package com.honeywell.greenhouse.common.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * toast显示工具类
 */
public final class ToastUtils {
    private static Toast toast;
    private static int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private static int xOffset = 0;
    private static int yOffset;
    @SuppressLint("StaticFieldLeak")
    private static View view;

    public ToastUtils() {
    }

    private static Handler handler;

    static {
        // Converts 64 dp to pixels, with +0.5 rounding on the int cast; density 2.0 gives 128.5,
        // which truncates to 128.
        yOffset = (int) (AppContext.getContext().getResources().getDisplayMetrics().density * 64 + 0.5);
        handler = new Handler(Looper.getMainLooper());
    }

    public static void show(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showResource(@StringRes int strResId) {
        showToast(AppContext.getContext().getResources().getText(strResId).toString(), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * synchronized on the class, so the cancel-and-replace of the shared toast field cannot
     * interleave between callers.
     */
    private static synchronized void showToast(final CharSequence text, final int duration) {

        // Null or empty text shows nothing and leaves the current toast up.
        if (TextUtils.isEmpty(text))
            return;

        cancelToast();

        // When a custom view is set, it is shown as is and the text is not placed into it.
        if (view != null) {
            toast = new Toast(AppContext.getContext());
            toast.setView(view);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(AppContext.getContext(), text, duration);
        }

        toast.setGravity(gravity, xOffset, yOffset);

        toast.show();
    }

    private static synchronized void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

}
