// Stand-in for Apache Cordova's web view and plugin manager: a WebView whose pages' cordova.exec(ok, fail, service, action, args) reach the added plugins
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CordovaWebView extends WebView implements CordovaInterface {
    private static final String BRIDGE = "(function(){var cb={},n=0,c=window.cordova=window.cordova||{};"
            + "c.exec=function(ok,fail,svc,act,args){var id=svc+(n++);cb[id]={ok:ok,fail:fail};"
            + "_cordovaNative.exec(svc,act,id,JSON.stringify(args||[]));};"
            + "c.callbackFromNative=function(id,ok,m,keep){var f=cb[id];if(!f)return;if(!keep)delete cb[id];"
            + "f=ok?f.ok:f.fail;if(f)f(m);};document.dispatchEvent(new Event('deviceready'));})();";
    private final Map<String, CordovaPlugin> plugins = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public CordovaWebView(Context context) {
        this(context, null);
    }

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(this, "_cordovaNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE, null);
                postMessage("onPageFinished", url);
            }
        });
    }

    public void addPlugin(String service, CordovaPlugin plugin) {
        plugin.cordova = this;
        plugin.webView = this;
        plugins.put(service, plugin);
    }

    public Object postMessage(String id, Object data) {
        for (CordovaPlugin plugin : plugins.values()) {
            Object r = plugin.onMessage(id, data);
            if (r != null) return r;
        }
        return null;
    }

    @JavascriptInterface
    public void exec(String service, String action, String callbackId, String args) {
        // Runs each plugin's execute on the main thread, whereas Cordova calls execute on the web
        // view's bridge thread, not the UI thread.
        main.post(() -> {
            CallbackContext callbackContext = new CallbackContext(callbackId, this);
            CordovaPlugin plugin = plugins.get(service);
            try {
                // A missing service and a false return both send the error "Invalid action", where
                // Cordova answers with CLASS_NOT_FOUND_EXCEPTION and INVALID_ACTION statuses.
                if (plugin == null || !plugin.execute(action, new JSONArray(args), callbackContext))
                    callbackContext.error("Invalid action");
            } catch (JSONException e) {
                callbackContext.error(e.getMessage());
            }
        });
    }

    void sendPluginResult(String callbackId, PluginResult result) {
        String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + (result.status == PluginResult.Status.OK)
                + "," + result.message + "," + result.keepCallback + ")";
        main.post(() -> evaluateJavascript(js, null));
    }

    @Override
    public Activity getActivity() {
        return (Activity) getContext();
    }
}
