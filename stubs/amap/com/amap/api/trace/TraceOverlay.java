// Stand-in for AMap's SDK: puts a trace on the AMap stand-in as a line and keeps its status, distance and wait time.
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public class TraceOverlay {
    private final AMap map;
    private final List<LatLng> points;
    public int traceStatus, distance, waitTime;

    public TraceOverlay(AMap map, List<LatLng> points) {
        this.map = map;
        this.points = points;
        map.addPolyline(new PolylineOptions().addAll(points));
    }

    public void setTraceStatus(int s) { traceStatus = s; }
    public void setDistance(int d) { distance = d; }
    public void setWaitTime(int w) { waitTime = w; }

    /**
     * Unlike AMap, which fits the camera to the trace bounds, this stub only centres on their
     * midpoint and keeps the current zoom.
     */
    public void zoopToSpan() {
        if (points.isEmpty()) return;
        double s = 90, n = -90, w = 180, e = -180;
        for (LatLng p : points) {
            s = Math.min(s, p.latitude); n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude); e = Math.max(e, p.longitude);
        }
        CameraPosition c = map.getCameraPosition();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng((s + n) / 2, (w + e) / 2), c.zoom, c.tilt, c.bearing)));
    }
}
