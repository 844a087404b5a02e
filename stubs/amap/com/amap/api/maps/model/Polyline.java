// Stand-in for AMap's SDK: a line kept as state on the AMap stand-in.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Polyline {
    private final AMap map;
    public final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) { this.map = map; this.options = options; }

    public void remove() { map.overlays.remove(this); }
}
