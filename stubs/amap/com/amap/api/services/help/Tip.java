// Stand-in for AMap's SDK: an input tip; with no geo server it has no point or adcode.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name, district;

    Tip(String name, String district) { this.name = name; this.district = district; }

    public String getName() { return name; }
    public String getAddress() { return name; }
    public String getDistrict() { return district; }
    public String getAdcode() { return null; }
    public LatLonPoint getPoint() { return null; }
}
