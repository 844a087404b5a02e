// Stand-in for AMap's SDK: my-location settings; the interval is the LocationManager update interval.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public long interval = 2000;
    public int radiusFillColor, strokeColor;

    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public MyLocationStyle radiusFillColor(int c) { radiusFillColor = c; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
}
