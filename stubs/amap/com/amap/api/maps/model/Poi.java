// Stand-in for AMap's SDK: a navigation end point (the navi stand-in shows nothing).
package com.amap.api.maps.model;

public class Poi {
    /**
     * The arguments are dropped here, whereas AMap's Poi keeps them for its getters.
     */
    public Poi(String name, LatLng point, String poiId) {}
}
