// Stand-in for AMap's SDK: one recorded point of a trace.
package com.amap.api.trace;

public class TraceLocation {
    double latitude, longitude;
    float speed, bearing;
    long time;

    public void setLatitude(double v) { latitude = v; }
    public void setLongitude(double v) { longitude = v; }
    public void setSpeed(float v) { speed = v; }
    public void setBearing(float v) { bearing = v; }
    public void setTime(long v) { time = v; }
}
