// Stand-in for AMap's SDK: navigation page callbacks (the page stand-in never calls them).
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();
    void onGetNavigationText(String text);
    void onLocationChange(AMapNaviLocation location);
    void onArriveDestination(boolean b);
    void onStartNavi(int type);
    void onCalculateRouteSuccess(int[] routeIds);
    void onCalculateRouteFailure(int code);
    void onStopSpeaking();
    void onReCalculateRoute(int type);
    void onExitPage(int type);
    void onStrategyChanged(int strategy);
    View getCustomNaviBottomView();
    View getCustomNaviView();
    View getCustomMiddleView();
    void onNaviDirectionChanged(int direction);
    void onDayAndNightModeChanged(int mode);
    void onBroadcastModeChanged(int mode);
    void onScaleAutoChanged(boolean auto);
    void onArrivedWayPoint(int index);
    void onMapTypeChanged(int type);
}
