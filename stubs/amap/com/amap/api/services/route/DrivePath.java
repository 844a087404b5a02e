// Stand-in for AMap's SDK: a path of straight legs through the given points, with its great-circle length in metres.
package com.amap.api.services.route;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps = new ArrayList<>();
    private float distance;

    DrivePath(List<LatLonPoint> points) {
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            steps.add(new DriveStep(a, b));
            distance += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
        }
    }

    public float getDistance() { return distance; }
    public List<DriveStep> getSteps() { return steps; }
}
