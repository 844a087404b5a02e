package com.honeywell.greenhouse.common.component;

public class EventData {
    public long timestamp;
    public int code;
    public Object data;

    public EventData(long timestamp) {
        this.timestamp = timestamp;
    }

    public EventData(long timestamp, int code) {
        this.timestamp = timestamp;
        this.code = code;
    }

    public EventData(long timestamp, Object data) {
        this.timestamp = timestamp;
        this.data = data;
    }
}
