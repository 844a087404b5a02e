/*
 * Draws a driving route on an AMap: start and end markers, a polyline through every step's points,
 * and a marker at the start of each step. initOverlay computes the polyline and step nodes from
 * the path, and each show method calls it lazily when needed. addToMap combines them and may
 * center the camera, while removeFromMap takes down what was drawn but keeps the computed line for
 * re-adding.
 */
package com.honeywell.greenhouse.common.component.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.honeywell.greenhouse.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: 起点、终点标记, 路线, 各路段起点的节点标记
 */
public class DriveRouteOverlay {
    /**
     * Read only by addToMap, so set them before calling it.
     */
    public boolean autoZoom = true;
    public boolean nodeIconVisible = true;
    private final AMap map;
    private final DrivePath path;
    private final LatLng start, end;
    private PolylineOptions line;
    /**
     * First point of each step, in step order.
     */
    private final List<LatLng> nodes = new ArrayList<>();
    /**
     * Start and end markers from addToMap; each addToMap call adds two more.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> nodeMarkers = new ArrayList<>();
    /**
     * Non-null while the polyline is on the map, so showRoute adds it only once.
     */
    private Polyline route;

    public DriveRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.path = path;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /**
     * 由路径计算路线和节点
     */
    public void initOverlay() {
        // The line runs start, then every point of every step in order, then end; two steps of 3
        // and 4 points give 9 points.
        line = new PolylineOptions().add(start);
        nodes.clear();
        for (DriveStep step : path.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            // Each step's polyline must hold at least one point, or get(0) throws.
            nodes.add(toLatLng(points.get(0)));
            for (LatLonPoint p : points) {
                line.add(toLatLng(p));
            }
        }
        line.add(end);
    }

    public void addToMap() {
        // Start and end markers are added on every call, unlike the route and node markers, which
        // are guarded against duplicates.
        if (line == null) initOverlay();
        markers.add(map.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_from))));
        markers.add(map.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_to))));
        showRoute();
        if (nodeIconVisible) showNodes();
        if (autoZoom) zoomToSpan();
    }

    public void showRoute() {
        if (line == null) initOverlay();
        if (route == null) route = map.addPolyline(line);
    }

    public void showNodes() {
        if (line == null) initOverlay();
        if (nodeMarkers.isEmpty()) {
            // Nodes are drawn once; a second call while they exist adds nothing.
            for (LatLng n : nodes) {
                nodeMarkers.add(map.addMarker(new MarkerOptions().position(n)));
            }
        }
    }

    public void removeFromMap() {
        // Node markers are moved into markers so one loop removes both; both lists are then
        // emptied, so showNodes draws them again next time.
        markers.addAll(nodeMarkers);
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
        nodeMarkers.clear();
        if (route != null) route.remove();
        // line and nodes are kept, so a later addToMap reuses them without recomputing.
        route = null;
    }

    /**
     * 把镜头移到路线范围的中心
     */
    public void zoomToSpan() {
        if (line == null) initOverlay();
        // Bounds start at the opposite extremes so the first point sets all four.
        double s = 90, n = -90, w = 180, e = -180;
        for (LatLng p : line.points) {
            s = Math.min(s, p.latitude);
            n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude);
            e = Math.max(e, p.longitude);
        }
        CameraPosition c = map.getCameraPosition();
        // Only the center moves; zoom, tilt and bearing stay as they were, so a long route may
        // still reach off screen. E.g. points at latitudes 30 and 32 and longitudes 120 and 121
        // center the camera on 31, 120.5.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng((s + n) / 2, (w + e) / 2), c.zoom, c.tilt, c.bearing)));
    }
}
