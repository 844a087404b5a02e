// Stand-in for AMap's SDK: one straight leg of a drive path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;

    DriveStep(LatLonPoint from, LatLonPoint to) { polyline = Arrays.asList(from, to); }

    public List<LatLonPoint> getPolyline() { return polyline; }
}
