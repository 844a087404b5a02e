// Stand-in for AMap's SDK: walk route result (never produced; only drive routes are searched).
package com.amap.api.services.route;

public class WalkRouteResult {}
