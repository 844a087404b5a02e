// Stand-in for AMap's SDK: no trace correction; answers on the main looper with the given points, their length (m) and seconds standing still.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public LBSTraceClient(Context c) {}

    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int coordType, TraceListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<LatLng> ps = new ArrayList<>();
            float distance = 0;
            long wait = 0;
            for (int i = 0; i < locations.size(); i++) {
                TraceLocation t = locations.get(i);
                ps.add(new LatLng(t.latitude, t.longitude));
                if (i == 0) continue;
                float d = AMapUtils.calculateLineDistance(ps.get(i - 1), ps.get(i));
                if (d == 0) wait += t.time - locations.get(i - 1).time;
                distance += d;
            }
            l.onFinished(lineId, ps, (int) distance, (int) (wait / 1000));
        });
    }
}
