// Stand-in for AMap's SDK: parameters of the navigation page (which shows nothing).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {}
}
