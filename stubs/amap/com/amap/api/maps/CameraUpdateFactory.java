// Stand-in for AMap's SDK: makes the camera changes AMap.moveCamera applies.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) { return c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing); }
    public static CameraUpdate newCameraPosition(CameraPosition p) { return c -> p; }
}
