// Stand-in for AMap's SDK: navigation page type.
package com.amap.api.navi;

public enum AmapPageType { NAVI }
