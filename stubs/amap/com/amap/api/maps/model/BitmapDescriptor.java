// Stand-in for AMap's SDK: holds the view, drawable id or bitmap a marker icon was made from, undrawn.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final Object source;

    BitmapDescriptor(Object source) { this.source = source; }
}
