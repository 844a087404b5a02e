// Stand-in for AMap's SDK: wraps a marker icon's source in a BitmapDescriptor.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View v) { return new BitmapDescriptor(v); }
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId); }
    public static BitmapDescriptor fromBitmap(Bitmap b) { return new BitmapDescriptor(b); }
}
