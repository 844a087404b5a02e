// Stand-in for AMap's SDK: answers a reverse geocode on the main looper with the query point as the address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int code);
        void onRegeocodeSearched(RegeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context c) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) { listener = l; }

    public void getFromLocationAsyn(RegeocodeQuery q) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(q.point)), 1000);
        });
    }
}
