// Stand-in for AMap's SDK: an android.location.Location whose address parts come from its extras (keys = getter names).
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(Location l) { super(l); }

    AMapLocation(int code, String info) { super("lbs"); errorCode = code; errorInfo = info; }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getAddress() { String a = extra("address"); return a != null ? a : getLatitude() + "," + getLongitude(); }
    public String getAdCode() { return extra("adCode"); }
    public String getProvince() { return extra("province"); }
    public String getCity() { return extra("city"); }

    private String extra(String k) { Bundle b = getExtras(); return b == null ? null : b.getString(k); }
}
