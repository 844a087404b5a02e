// Stand-in for AMap's SDK: options of AMapLocationClient (one fix or updates every interval ms).
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean once;
    long interval = 2000;

    public AMapLocationClientOption setOnceLocation(boolean once) { this.once = once; return this; }
    public AMapLocationClientOption setInterval(long ms) { interval = ms; return this; }
}
