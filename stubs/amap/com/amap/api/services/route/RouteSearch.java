// Stand-in for AMap's SDK: answers a drive route query on the main looper with a straight path computed from its points.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);
        void onDriveRouteSearched(DriveRouteResult result, int code);
        void onWalkRouteSearched(WalkRouteResult result, int code);
        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) { this.from = from; this.to = to; }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedBy;

        /**
         * avoidPolygons and avoidRoad are dropped, so unlike AMap they never change the route this
         * stub returns.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo; this.mode = mode; this.passedBy = passedBy;
        }

        public int getMode() { return mode; }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context c) {}

    public void setRouteSearchListener(OnRouteSearchListener l) { listener = l; }

    /**
     * Unlike AMap, which queries its routing server, this stub sends no request and always reports
     * code 1000.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery q) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDriveRouteSearched(new DriveRouteResult(q), 1000);
        });
    }
}
