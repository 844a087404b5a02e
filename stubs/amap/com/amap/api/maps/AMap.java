// Stand-in for AMap's SDK: keeps markers, circles, lines and camera as state; my location comes from android.location.LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public final List<Object> overlays = new ArrayList<>();
    public InfoWindowAdapter infoWindowAdapter;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private MyLocationStyle style = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private final LocationManager lm;
    private final LocationListener fix = l -> {
        camera = new CameraPosition(new LatLng(l.getLatitude(), l.getLongitude()), camera.zoom, camera.tilt, camera.bearing);
        if (myLocationListener != null) myLocationListener.onMyLocationChange(l);
    };

    AMap(Context c) { lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE); }

    public Marker addMarker(MarkerOptions o) { Marker m = new Marker(this, o); overlays.add(m); return m; }
    public Circle addCircle(CircleOptions o) { Circle c = new Circle(o); overlays.add(c); return c; }
    public Polyline addPolyline(PolylineOptions o) { Polyline p = new Polyline(this, o); overlays.add(p); return p; }
    public void clear() { overlays.clear(); }

    public CameraPosition getCameraPosition() { return camera; }
    /**
     * The update is applied at once and its zoom is kept as given, while AMap clamps zoom to its
     * minimum and maximum zoom levels.
     */
    public void moveCamera(CameraUpdate u) { camera = u.apply(camera); }

    public void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }
    public void setMyLocationStyle(MyLocationStyle s) { style = s; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListener = l; }

    public void setMyLocationEnabled(boolean on) {
        lm.removeUpdates(fix);
        if (!on) return;
        List<String> ps = lm.getProviders(true);
        ps.remove(LocationManager.PASSIVE_PROVIDER);
        Location last = null;
        for (String p : ps) {
            Location l = lm.getLastKnownLocation(p);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            lm.requestLocationUpdates(p, style.interval, 0, fix, Looper.getMainLooper());
        }
        if (last != null) { Location l = last; new Handler(Looper.getMainLooper()).post(() -> fix.onLocationChanged(l)); }
    }
}
