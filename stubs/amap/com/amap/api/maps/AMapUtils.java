// Stand-in for AMap's SDK: great-circle distance in metres (haversine).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double f1 = Math.toRadians(a.latitude), f2 = Math.toRadians(b.latitude);
        double s1 = Math.sin((f2 - f1) / 2), s2 = Math.sin(Math.toRadians(b.longitude - a.longitude) / 2);
        return (float) (2 * 6371008.8 * Math.asin(Math.sqrt(s1 * s1 + Math.cos(f1) * Math.cos(f2) * s2 * s2)));
    }
}
