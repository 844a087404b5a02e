/*
 * Records the device position in the background with AMap: onCreate wires a client to this
 * listener, and onStartCommand starts fixes every 60 seconds. Each good fix is saved as a
 * LocationPoint row marked not uploaded. When its city differs from the last one, the fix is
 * posted as RxBus event 2008. It then triggers upload, which sends every pending row. The
 * uploading field holds the one request in flight and gates new uploads.
 */
package com.honeywell.greenhouse.driver.misc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.honeywell.greenhouse.common.component.EventData;
import com.honeywell.greenhouse.common.component.RxBus;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.LocationPoint;
import com.honeywell.greenhouse.driver.DriverApp;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.greendao.LocationPointDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 后台定位: 城市变化时发RxBus事件2008, 定位点存入LOCATION_POINT, 未上传的点上传轨迹
 */
public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient client;
    private LocationPointDao dao;
    private BaseObserver<Object> uploading;
    private String lastCity;

    @Override
    public void onCreate() {
        super.onCreate();
        dao = DriverApp.getInstance().getDbSession().locationPointDao;
        client = new AMapLocationClient(this);
        client.setLocationOption(new AMapLocationClientOption().setInterval(60000));
        client.setLocationListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        client.startLocation();
        // START_STICKY asks the system to recreate the service if it is killed; the restart
        // arrives with a null intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (loc == null || loc.getErrorCode() != 0) {
            return;
        }
        // TextUtils.equals counts two nulls as equal, so the first fix posts the event unless its
        // city is null.
        if (!TextUtils.equals(lastCity, loc.getCity())) {
            lastCity = loc.getCity();
            RxBus.getInstance().post(new EventData(2008L, loc));
        }
        // The time is kept twice, as epoch millis and as a yyyy-MM-dd HH:mm:ss string in the
        // device time zone; the final false marks the row pending.
        dao.insert(new LocationPoint(null, loc.getLatitude(), loc.getLongitude(), loc.getAltitude(), loc.getSpeed(),
                loc.getBearing(), loc.getAddress(), null, loc.getProvince(), loc.getCity(), null, null, loc.getAdCode(),
                loc.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(loc.getTime())), false));
        upload();
    }

    private void upload() {
        // At most one upload runs at a time, and none while logged out; rows saved meanwhile stay
        // pending and go out with a later fix.
        if (uploading != null || !UserManager.getInstance().isLogin()) {
            return;
        }
        final List<LocationPoint> points = dao.queryBuilder().where(LocationPointDao.Properties.uploaded.eq(false)).list();
        if (points.isEmpty()) {
            return;
        }
        RetrofitHelper.getInstance().uploadGis(points, uploading = new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // Marks only the rows queried above, so points inserted during the request remain
                // pending.
                for (LocationPoint p : points) {
                    p.setUploaded(true);
                }
                dao.updateInTx(points);
            }

            @Override
            public void onError(ResponseThrowable e) {
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
                // Clearing the field is what allows the next upload; onError marks nothing, so
                // failed rows are queried again.
                uploading = null;
            }
        });
    }

    @Override
    public void onDestroy() {
        client.onDestroy();
        if (uploading != null) {
            uploading.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
