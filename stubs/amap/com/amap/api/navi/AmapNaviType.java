// Stand-in for AMap's SDK: navigation vehicle type.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER }
