// Stand-in for AMap's SDK: takes fixes from android.location.LocationManager instead of AMap's location service.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final LocationManager lm;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener fix = l -> {
        if (option.once) stopLocation();
        if (listener != null) listener.onLocationChanged(new AMapLocation(l));
    };

    public AMapLocationClient(Context c) { lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE); }

    public void setLocationListener(AMapLocationListener l) { listener = l; }
    public void setLocationOption(AMapLocationClientOption o) { option = o; }

    public void startLocation() {
        stopLocation();
        List<String> ps = lm.getProviders(true);
        ps.remove(LocationManager.PASSIVE_PROVIDER);
        if (ps.isEmpty()) {
            main.post(() -> { if (listener != null) listener.onLocationChanged(new AMapLocation(12, "location disabled")); });
            return;
        }
        Location last = null;
        for (String p : ps) {
            Location l = lm.getLastKnownLocation(p);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        if (last != null) {
            Location l = last;
            main.post(() -> fix.onLocationChanged(l));
            if (option.once) return;
        }
        for (String p : ps) lm.requestLocationUpdates(p, option.interval, 0, fix, Looper.getMainLooper());
    }

    public void stopLocation() { lm.removeUpdates(fix); }
    public void onDestroy() { stopLocation(); }
}
