// Stand-in for AMap's SDK: a marker kept as state on the AMap stand-in; its info window is asked of the map's adapter.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    public LatLng position;
    public BitmapDescriptor icon;
    public boolean clickable = true;
    public String title;
    public View infoWindow;

    public Marker(AMap map, MarkerOptions o) { this.map = map; position = o.position; icon = o.icon; }

    public void setPosition(LatLng p) { position = p; }
    public void setIcon(BitmapDescriptor i) { icon = i; }
    public void setClickable(boolean c) { clickable = c; }
    public void setTitle(String t) { title = t; }
    public String getTitle() { return title; }
    public void remove() { map.overlays.remove(this); }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter a = map.infoWindowAdapter;
        if (a == null) return;
        infoWindow = a.getInfoWindow(this);
        if (infoWindow == null) infoWindow = a.getInfoContents(this);
    }
}
