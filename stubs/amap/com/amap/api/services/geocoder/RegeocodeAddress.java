// Stand-in for AMap's SDK: with no geo server, the address of a point is the point itself; region parts are unknown (null).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeAddress {
    private final LatLonPoint point;

    RegeocodeAddress(LatLonPoint point) { this.point = point; }

    public String getFormatAddress() { return point.toString(); }
    public String getAdCode() { return null; }
    public String getProvince() { return null; }
    public String getCity() { return null; }
    public String getDistrict() { return null; }
}
