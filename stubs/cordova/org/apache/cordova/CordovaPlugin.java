// Stand-in for Apache Cordova org.apache.cordova.CordovaPlugin
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    public CordovaInterface cordova;
    public CordovaWebView webView;

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    public Object onMessage(String id, Object data) {
        return null;
    }
}
