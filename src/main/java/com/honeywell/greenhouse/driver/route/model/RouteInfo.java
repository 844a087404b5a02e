/*
 * A saved province-to-province route with an int notification switch; every field is read-only
 * except that switch, which has the only setter.
 */
package com.honeywell.greenhouse.driver.route.model;

/**
 * 自定义路线
 */
public class RouteInfo {
    private int route_id;
    private String from_province;
    private String to_province;
    private int accumulation; //新货源数
    private int notification_switch;

    public int getRoute_id() { return route_id; }
    public String getFrom_province() { return from_province; }
    public String getTo_province() { return to_province; }
    public int getAccumulation() { return accumulation; }
    public int getNotification_switch() { return notification_switch; }
    public void setNotification_switch(int notification_switch) { this.notification_switch = notification_switch; }
}
