/*
 * Shows a recorded trip on a map. Markers go at the first and last points, then the whole point
 * list is sent to the map SDK's trace correction, and the corrected line is drawn with its
 * distance and wait time and zoomed into view. Points arrive as the locationPoints parcelable list
 * extra. As a route-search listener it also draws the first driving path of a search result; the
 * bus, walk and ride callbacks do nothing. The MapView follows the activity's lifecycle through
 * the forwarded calls.
 */
package com.honeywell.greenhouse.driver.misc.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.map.DriveRouteOverlay;
import com.honeywell.greenhouse.common.model.LocationPoint;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TrackPathActivity extends ToolbarBaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.map_track_path)
    protected MapView mapView;
    /**
     * Null until onCreate takes it from mapView.
     */
    AMap aMap;

    private LBSTraceClient traceClient;
    private RouteSearch routeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_path);
        // MapView receives onCreate with the saved state before its map is fetched.
        mapView.onCreate(savedInstanceState);
        // aMap is null on each new instance, so the map, route search and trace client are set up
        // once here.
        if (aMap == null) {
            aMap = mapView.getMap();
            try {
                routeSearch = new RouteSearch(this);
            } catch (Exception e) {
            }
            routeSearch.setRouteSearchListener(this);
            try {
                traceClient = new LBSTraceClient(getApplicationContext());
            } catch (Exception e) {
            }
        }

        ArrayList<LocationPoint> locationPointList = getIntent().getParcelableArrayListExtra("locationPoints");
        // Fewer than two points returns before any marker or trace request, leaving the map empty.
        if (locationPointList == null || locationPointList.size() < 2) return;
        LocationPoint start = locationPointList.get(0);
        LocationPoint end = locationPointList.get(locationPointList.size() - 1);
        // Each marker icon is rendered from an ImageView holding the drawable; markers are added
        // bare, then made unclickable and given their position and icon.
        ImageView startMarkerView = new ImageView(this);
        startMarkerView.setImageResource(R.drawable.ic_map_from);
        Marker startMarker = aMap.addMarker(
                new MarkerOptions()
                        .draggable(false));
        startMarker.setClickable(false);
        startMarker.setPosition(new LatLng(start.getLat(), start.getLon()));
        startMarker.setIcon(BitmapDescriptorFactory.fromView(startMarkerView));
        ImageView endMarkerView = new ImageView(this);
        endMarkerView.setImageResource(R.drawable.ic_map_to);
        Marker endMarker = aMap.addMarker(
                new MarkerOptions().draggable(false));
        endMarker.setClickable(false);
        endMarker.setPosition(new LatLng(end.getLat(), end.getLon()));
        endMarker.setIcon(BitmapDescriptorFactory.fromView(endMarkerView));
        LatLonPoint from = new LatLonPoint(start.getLat(), start.getLon());
        LatLonPoint to = new LatLonPoint(end.getLat(), end.getLon());

        List<TraceLocation> mGraspList = new ArrayList<>();
        // Every point, start and end included, goes into the trace request in list order.
        for (int i = 0; i < locationPointList.size(); i++) {
            TraceLocation location = new TraceLocation();
            location.setLongitude(locationPointList.get(i).getLon());
            location.setLatitude(locationPointList.get(i).getLat());
            // Speed is multiplied by 3.6, the factor from metres per second to kilometres per
            // hour, e.g. 10 becomes 36.
            location.setSpeed(locationPointList.get(i).getSpeed() * 3.6f);
            location.setBearing(locationPointList.get(i).getBearing());
            location.setTime(locationPointList.get(i).getTime());
            mGraspList.add(location);
        }
        // 开始轨迹纠偏
        traceClient.queryProcessedTrace(0, mGraspList, 1,
                new TraceListener() {
                    @Override
                    public void onRequestFailed(int i, String s) {
                        // A failed correction only shows the SDK's message; the markers stay on
                        // the map.
                        ToastUtils.showLong(s);
                    }

                    @Override
                    public void onTraceProcessing(int i, int i1, List<LatLng> list) {

                    }

                    @Override
                    public void onFinished(int i, List<LatLng> list, int i1, int i2) {
                        ToastUtils.showLong("纠偏结束");
                        // 添加经过纠偏后的轨迹
                        TraceOverlay mOverlayOptimize = new TraceOverlay(aMap, list);
                        mOverlayOptimize.setTraceStatus(2);
                        mOverlayOptimize.setDistance(i1);
                        mOverlayOptimize.setWaitTime(i2);
                        mOverlayOptimize.zoopToSpan();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes, pauses and is destroyed together with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only code 1000 draws anything; other codes are logged. The first path is drawn between
        // the result's start and target, with autoZoom turned off after initOverlay, zoomToSpan
        // called explicitly, and the nodes shown. An empty path list draws and logs nothing.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final DrivePath drivePath = result.getPaths().get(0);
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                            context, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos());
                    drivingRouteOverlay.initOverlay();
                    drivingRouteOverlay.autoZoom = false;
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.showNodes();
                } else if (result.getPaths() == null) {
                    Logger.d((Object) ("no result"));
                }

            } else {
                Logger.d((Object) ("no result"));
            }
        } else {
            Logger.d((Object) ("error==" + rCode));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
