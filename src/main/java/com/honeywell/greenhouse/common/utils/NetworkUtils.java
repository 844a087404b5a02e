/*
 * Reports whether an active network exists and is connected, using the application context from
 * AppContext.
 */
package com.honeywell.greenhouse.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        return info != null && info.isConnected();
    }
}
