// Stand-in for AMap's SDK: navigation location (never produced).
package com.amap.api.navi.model;

public class AMapNaviLocation {}
