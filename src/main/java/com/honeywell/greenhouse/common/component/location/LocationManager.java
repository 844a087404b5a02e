/*
 * Shared location source built on the AMap client: callers either request one fix or register a
 * listener that hears every fix. One client is created lazily in single-fix mode and started again
 * on each request. When a fix arrives, all pending one-shot requests are answered and cleared,
 * then every persistent listener is called.
 */
package com.honeywell.greenhouse.common.component.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.honeywell.greenhouse.common.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位管理: 按请求取一次定位, 结果交给请求方和常驻监听者
 */
public class LocationManager implements AMapLocationListener {

    public interface LocationListener {
        void onLocationChanged(AMapLocation location);
    }

    private static LocationManager instance;
    /**
     * Persistent listeners, called on every fix after the one-shot requests.
     */
    private final List<LocationListener> listeners = new ArrayList<>();
    /**
     * One-shot callbacks waiting for the next fix; several requests made before it arrives all
     * receive the same fix.
     */
    private final List<LocationListener> requests = new ArrayList<>();
    private AMapLocationClient client;

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * 常驻监听, 收到之后每次的定位结果
     */
    public void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    /**
     * 定位一次, 结果回调给listener
     */
    public void requestLocation(LocationListener listener) {
        requests.add(listener);
        // The client is set up once; later requests just start it again.
        if (client == null) {
            client = new AMapLocationClient(AppContext.getContext());
            client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
            client.setLocationListener(this);
        }
        client.startLocation();
    }

    /**
     * Like addLocationListener below, this registers a one-shot request; only addListener keeps a
     * listener for later fixes.
     */
    public void startLocation(LocationListener listener) {
        requestLocation(listener);
    }

    public void addLocationListener(LocationListener listener) {
        requestLocation(listener);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Copying and clearing before calling means a listener that requests again from inside its
        // callback is kept for the next fix instead of being cleared.
        List<LocationListener> once = new ArrayList<>(requests);
        requests.clear();
        for (LocationListener l : once) {
            // The fix is passed as received, so listeners check its error code themselves, as
            // PreviewPresenter does.
            l.onLocationChanged(location);
        }
        // Iterating a copy lets a listener add listeners while being called.
        for (LocationListener l : new ArrayList<>(listeners)) {
            l.onLocationChanged(location);
        }
    }
}
