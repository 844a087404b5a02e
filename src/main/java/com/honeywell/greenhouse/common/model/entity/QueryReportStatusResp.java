/*
 * Reply to the idle-vehicle report status query, wrapping the active report if there is one.
 */
package com.honeywell.greenhouse.common.model.entity;

/**
 * 空车上报状态，idle_announcement 为空表示可以上报
 */
public class QueryReportStatusResp {
    private IdleAnnouncement idle_announcement;

    public IdleAnnouncement getIdle_announcement() { return idle_announcement; }

    /**
     * Details of the active report: a status code, its position, when it was announced as a long
     * value, and its address.
     */
    public static class IdleAnnouncement {
        private int status; // 1 上报中
        private double lat;
        private double lon;
        private long announced_at;
        private String address;

        public int getStatus() { return status; }
        public double getLat() { return lat; }
        public double getLon() { return lon; }
        public long getAnnounced_at() { return announced_at; }
        public String getAddress() { return address; }
    }
}
