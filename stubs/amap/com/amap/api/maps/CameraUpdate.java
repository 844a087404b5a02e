// Stand-in for AMap's SDK: a change of the camera that AMap.moveCamera applies to its state.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public interface CameraUpdate {
    CameraPosition apply(CameraPosition current);
}
