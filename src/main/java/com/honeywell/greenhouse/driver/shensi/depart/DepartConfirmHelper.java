/*
 * Opens the web depart-confirmation page for a request. It builds a "#/shensy-confirm-depart"
 * route from path segments and starts CordovaWebActivity from the given activity with the
 * push-left transition. A single lazily created instance is shared through getInstance.
 */
package com.honeywell.greenhouse.driver.shensi.depart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.driver.R;

public final class DepartConfirmHelper {
    private static DepartConfirmHelper instance = null;
    /**
     * Holds the confirmId of the most recent confirmDepart call, and stays -1 until the first
     * call.
     */
    private int lastRequestId = -1;

    public static DepartConfirmHelper getInstance() {
        if (instance == null) {
            instance = new DepartConfirmHelper();
        }
        return instance;
    }

    public final void confirmDepart(int requestId, Activity activity, int confirmId, double longitude, double latitude, String address) {
        String displayAddress;
        // A null or empty address becomes "--", so the last path segment is never empty.
        if (TextUtils.isEmpty(address)) {
            displayAddress = "--";
        } else {
            displayAddress = address;
        }
        this.lastRequestId = confirmId;
        StringBuffer url = new StringBuffer();
        url.append("#/shensy-confirm-depart");
        // Segments are appended in the order request id, latitude, longitude, address, each
        // URI-encoded. Latitude comes before longitude even though the parameters list longitude
        // first. For example, requestId 12, latitude 31.2, longitude 121.5 and an empty address
        // give #/shensy-confirm-depart/12/31.2/121.5/--.
        url.append("/").append(Uri.encode(Integer.valueOf(requestId).toString()));
        url.append("/").append(Uri.encode(Double.valueOf(latitude).toString()));
        url.append("/").append(Uri.encode(Double.valueOf(longitude).toString()));
        url.append("/").append(Uri.encode(displayAddress.toString()));
        Intent intent = new Intent(activity, CordovaWebActivity.class);
        intent.putExtra("url", url.toString());
        // Gives the web page the class name of the calling activity, matching the other
        // CordovaWebActivity launches.
        intent.putExtra("previousActivity", activity.getClass().getName());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
