// Stand-in for AMap's SDK: listener of LBSTraceClient.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineId, String error);
    void onTraceProcessing(int lineId, int index, List<LatLng> points);
    void onFinished(int lineId, List<LatLng> points, int distance, int waitTime);
}
