// Stand-in for AMap's SDK: a circle kept as state on the AMap stand-in.
package com.amap.api.maps.model;

public class Circle {
    public final CircleOptions options;

    public Circle(CircleOptions options) { this.options = options; }
}
