// Stand-in for AMap's SDK: a marker's position and icon (drag, anchor and flat only concern drawing).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions icon(BitmapDescriptor i) { icon = i; return this; }
    /**
     * Ignored in this stub, whereas AMap's MarkerOptions keeps these values.
     */
    public MarkerOptions draggable(boolean d) { return this; }
    public MarkerOptions anchor(float u, float v) { return this; }
    public MarkerOptions setFlat(boolean f) { return this; }
}
