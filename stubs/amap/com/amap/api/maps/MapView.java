// Stand-in for AMap's SDK: a plain FrameLayout holding an AMap that keeps the map's state instead of drawing it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() {
        if (map == null) map = new AMap(getContext());
        return map;
    }

    public void onCreate(Bundle state) {}
    public void onResume() {}
    public void onPause() {}
    public void onSaveInstanceState(Bundle out) {}
    public void onDestroy() { if (map != null) map.setMyLocationEnabled(false); }
}
