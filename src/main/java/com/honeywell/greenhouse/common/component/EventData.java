/*
 * Event payload with a numeric type plus either an int code or an arbitrary data object; whichever
 * field a constructor does not set stays 0 or null.
 */
package com.honeywell.greenhouse.common.component;

public class EventData {
    public long type;
    public int code;
    public Object data;

    public EventData(long type) {
        this.type = type;
    }

    public EventData(long type, int code) {
        this.type = type;
        this.code = code;
    }

    public EventData(long type, Object data) {
        this.type = type;
        this.data = data;
    }
}
