// Stand-in for AMap's SDK: bus route result (never produced; only drive routes are searched).
package com.amap.api.services.route;

public class BusRouteResult {}
