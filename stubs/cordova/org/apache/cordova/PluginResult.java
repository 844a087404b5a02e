// Stand-in for Apache Cordova org.apache.cordova.PluginResult
package org.apache.cordova;

import org.json.JSONObject;

public class PluginResult {
    /**
     * Only two statuses here; Cordova's enum also has NO_RESULT, INVALID_ACTION and others.
     */
    public enum Status {OK, ERROR}

    final Status status;
    final String message;
    boolean keepCallback;

    public PluginResult(Status status, String message) {
        this(status, (Object) message);
    }

    PluginResult(Status status, Object message) {
        this.status = status;
        this.message = message == null ? "null" : message instanceof String ? JSONObject.quote((String) message) : message.toString();
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }
}
