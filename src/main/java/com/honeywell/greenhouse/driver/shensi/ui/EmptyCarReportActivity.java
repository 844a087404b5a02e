/*
 * Idle-truck report screen. On an AMap map it shows either a form to report the truck as empty at
 * the current location or the report already on record, switching between them through state.
 * onCreate asks the server for the report status, and showReportStatus sets state and the report
 * fields before refreshView rebuilds the map and layouts. In state 1 each location fix starts a
 * reverse geocode whose result enables the report button; a click submits location and address,
 * and showReportSubmitted moves to state 2. Cancelling returns to state 1, and the activity
 * forwards its lifecycle calls to the MapView.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.entity.QueryReportStatusResp;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.shensi.b.CancelReportObserver;
import com.honeywell.greenhouse.driver.shensi.b.QueryReportStatusObserver;
import com.honeywell.greenhouse.driver.shensi.b.ReportContract;
import com.honeywell.greenhouse.driver.shensi.b.ReportSubmitObserver;
import com.honeywell.greenhouse.driver.shensi.b.TruckReportPresenter;

import java.text.SimpleDateFormat;

/**
 * 空车上报
 */
public class EmptyCarReportActivity extends ToolbarBaseActivity<TruckReportPresenter> implements ReportContract.ReportView {

    /**
     * Shown in state 1: report button, selected plate, current address and the map.
     */
    @BindView(R.id.layout_no_report)
    protected LinearLayout mLayoutNoReport;
    @BindView(R.id.btn_empty_car_report)
    protected Button mBtnEmptyCarReport;
    @BindView(R.id.tv_car_license)
    protected TextView mTvCarLicense;
    @BindView(R.id.tv_address)
    protected TextView mTvAddress;
    @BindView(R.id.map)
    protected MapView mMapView;

    /**
     * Shown in state 2: plate, time and address of the existing report.
     */
    @BindView(R.id.layout_has_report)
    protected LinearLayout mLayoutHasReport;
    @BindView(R.id.tv_truck_license_has_report)
    protected TextView mTvCarLicenseHasReport;
    @BindView(R.id.tv_report_time)
    protected TextView mTvReportTime;
    @BindView(R.id.tv_address_has_report)
    protected TextView mTvAddressHasReport;

    private AMap aMap;
    /**
     * Latest reverse-geocode result; it is null until the first one arrives, and a report cannot
     * be submitted without it.
     */
    private RegeocodeResult regeocodeResult;

    /**
     * Only refreshView reads it; showReportStatus, showReportSubmitted and showCancelResult set
     * it.
     */
    private int state = 1;//1=无空车上报，2=已有空车上报
    private String truckLicense = ""; //车牌号
    /**
     * In state 1 these follow each location fix; in state 2 they hold the reported position used
     * for the marker.
     */
    double latitude = 0; //纬度
    double longitude = 0; //经度

    private String reportTime = "";
    private String reportAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_car_report);

        presenter = new TruckReportPresenter(context, EmptyCarReportActivity.this);
        setToolbarTitle(getString(R.string.empty_car_report));

        // The MapView must get onCreate with the saved state before getMap is called below.
        mMapView.onCreate(savedInstanceState);

        setRightButton(getString(R.string.report_history), new OnRightClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(context,ReportHistoryActivity.class);
                startActivity(intent);
            }
        });

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Status query; the observer is built with the presenter and its subscription is handed to
        // the presenter, and showReportStatus is the view callback for this status.
        HttpUtils httpUtils = HttpUtils.getInstance();
        QueryReportStatusObserver queryObserver = new QueryReportStatusObserver(presenter);
        httpUtils.queryReportStatus(queryObserver);
        presenter.addSubscription(queryObserver);
    }

    /**
     * 刷新UI
     */
    private void refreshView(){
        // Both layouts are hidden first so only the one for the current state ends up visible, and
        // clear removes the old marker before a new one may be added.
        mLayoutNoReport.setVisibility(View.GONE);
        mLayoutHasReport.setVisibility(View.GONE);

        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location refresh every 2000 ms; the accuracy circle fill has alpha 0x33 and its stroke
        // 0x99, so the fill is lighter than the border.
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(Color.parseColor("#331C86EE"));
        myLocationStyle.strokeColor(Color.parseColor("#991C86EE"));
        aMap.setMyLocationStyle(myLocationStyle);

        mTvCarLicense.setText(getString(R.string.truck_lisence) + truckLicense);

        if (state == 1) {//未报空车
            mLayoutNoReport.setVisibility(View.VISIBLE);

            aMap.setMyLocationEnabled(true);
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                // Each fix is stored and starts an asynchronous reverse geocode of that point
                // within 200 m; the answer arrives in geocodeListener.
                @Override
                public void onMyLocationChange(Location location) {
                    myLocation = location;
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                    geocodeSearch.getFromLocationAsyn(query);
                }
            });

            // The privacy show and agree flags are set before GeocodeSearch is constructed; any
            // exception from these calls is swallowed.
            try {
                ServiceSettings.updatePrivacyShow(this, true, true);
                ServiceSettings.updatePrivacyAgree(this, true);
                geocodeSearch = new GeocodeSearch(this);
            } catch (Exception e) {
            }
            geocodeSearch.setOnGeocodeSearchListener(geocodeListener);

        } else {//已报空车
            // State 2 stops location tracking and pins a flat, centre-anchored marker at the
            // reported latitude and longitude, with the camera at zoom 17, no tilt and no bearing.
            aMap.setMyLocationEnabled(false);

            LatLng latLng = new LatLng(latitude, longitude);

            MarkerOptions options = new MarkerOptions();
            options.draggable(false);
            options.anchor(0.5f,0.5f);
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.my_location_circle)));
            options.setFlat(true);
            aMap.addMarker(options.position(latLng));

            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)));


            mLayoutHasReport.setVisibility(View.VISIBLE);

            mTvAddressHasReport.setText(reportAddress);
            mTvCarLicenseHasReport.setText(getString(R.string.truck_lisence) + truckLicense);
            mTvReportTime.setText(getString(R.string.report_time) + reportTime);

        }

    }

    @Override
    public void showReportStatus(QueryReportStatusResp queryReportStatusResp) {
        QueryReportStatusResp data = queryReportStatusResp;
        // A null response closes the screen.
        if(data == null){
            finish();
            return;
        }

        // Only an idle announcement with status 1 counts as an existing report; a missing
        // announcement or any other status gives state 1 and keeps the old position, time and
        // address.
        if(data.getIdle_announcement() == null || 1 != data.getIdle_announcement().getStatus()){
            state = 1;
        }else{
            state = 2;

            latitude = data.getIdle_announcement().getLat();
            longitude = data.getIdle_announcement().getLon();

            // announced_at is formatted as year.month.day hour:minute:second in the device's
            // default locale and time zone.
            reportTime = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(data.getIdle_announcement().getAnnounced_at());
            reportAddress = data.getIdle_announcement().getAddress();
        }

        // Each time the status arrives, the plate is reset to the current user's truck, replacing
        // one picked earlier.
        truckLicense = UserManager.getInstance().getUser().getTruck_id();

        refreshView();
    }

    @OnClick(R.id.tv_car_license)
    void onTruckLisenceClicked() {
        // Request code 101 ties the result to its case in onActivityResult.
        Intent intent = new Intent(this, TruckManageActivity.class);
        intent.putExtra("needDefaultTruckInfo", true);
        startActivityForResult(intent, 101);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as when the picker closes without setting a result, is ignored.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 101://其他车辆
                if(resultCode == RESULT_OK){
                    String lisence = data.getStringExtra("falg_default_truck_lisence");
                    // An empty plate in the result keeps the current one.
                    if(!TextUtils.isEmpty(lisence)){
                        truckLicense = lisence;
                        mTvCarLicense.setText(getString(R.string.truck_lisence) + lisence);
                    }
                }
                break;
        }
    }

    /**
     * Created in refreshView for state 1; myLocation holds the last fix and is checked before
     * reporting.
     */
    GeocodeSearch geocodeSearch;
    Location myLocation;
    /**
     * 空车上报点击事件
     */
    @OnClick(R.id.btn_empty_car_report)
    void onEmptyTruckReportClicked() {
        // A fix of exactly 0,0 is treated as no location, the same rule geocodeListener uses to
        // enable the button.
        if(myLocation == null || regeocodeResult == null || (0 == myLocation.getLatitude() && 0 == myLocation.getLongitude())){
            ToastUtils.show(getString(R.string.dont_get_location_info));
            return;
        }else if(TextUtils.isEmpty(truckLicense)){
            ToastUtils.show(getString(R.string.please_select_truck_license));
            return;
        }

        // These locals shadow the fields and take the fix straight from myLocation. The address
        // parts come from the latest reverse geocode, which, being asynchronous, may belong to an
        // earlier fix.
        double latitude = myLocation.getLatitude();
        double longitude = myLocation.getLongitude();
        String city_code = regeocodeResult.getRegeocodeAddress().getAdCode();
        String province = regeocodeResult.getRegeocodeAddress().getProvince();
        String city = regeocodeResult.getRegeocodeAddress().getCity();
        String city_part = regeocodeResult.getRegeocodeAddress().getDistrict();
        String city_address = regeocodeResult.getRegeocodeAddress().getFormatAddress();

        HttpUtils httpUtils = HttpUtils.getInstance();
        // The observer receives city_address along with the presenter, and its subscription is
        // handed to the presenter.
        ReportSubmitObserver submitObserver = new ReportSubmitObserver(presenter, city_address);
        httpUtils.emptyTruckReport(latitude,longitude,city_code,province,city,city_part,city_address,submitObserver);
        presenter.addSubscription(submitObserver);

    }

    @Override
    public void showReportSubmitted(int status,String address,long reported_at) {
        // Any positive status counts as success. A report time of 0 or less falls back to the
        // current time, so 0 becomes System.currentTimeMillis() before formatting.
        if(status > 0){
            state = 2;

            reportAddress = address;
            if(reported_at <= 0){
                reported_at = System.currentTimeMillis();
            }
            reportTime = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(reported_at);
            refreshView();
        }
    }

    /**
     * 取消空车上报点击事件
     */
    @OnClick(R.id.btn_cancel_report)
    void onCancelReportClicked() {
        // A plate must be selected before cancelling, though the request itself takes only the
        // observer.
        if(TextUtils.isEmpty(truckLicense)){
            ToastUtils.show(getString(R.string.loss_truck_license));
            return;
        }

        HttpUtils httpUtils = HttpUtils.getInstance();
        CancelReportObserver cancelObserver = new CancelReportObserver(presenter);
        httpUtils.cancelReport(cancelObserver);
        presenter.addSubscription(cancelObserver);
    }
    @Override
    public void showCancelResult(boolean success) {
        // On success state 1 is restored, and refreshView turns location tracking and geocoding
        // back on.
        if(success) {
            state = 1;
            refreshView();
        }
    }

    private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        // Forward geocoding is not used on this screen.
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult geocodeResult, int i) {
            // A null result keeps the previous address; the button is then enabled only under the
            // same checks onEmptyTruckReportClicked applies.
            if (geocodeResult != null) {
                regeocodeResult = geocodeResult;
                mTvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            }

            if(myLocation != null && regeocodeResult != null && (0 != myLocation.getLatitude() || 0 != myLocation.getLongitude())) {
                mBtnEmptyCarReport.setEnabled(true);
            }else{
                mBtnEmptyCarReport.setEnabled(false);
            }
        }
    };


    /**
     * These overrides forward the activity lifecycle to the MapView; onSaveInstanceState stores
     * the map state that mMapView.onCreate restores.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

}
