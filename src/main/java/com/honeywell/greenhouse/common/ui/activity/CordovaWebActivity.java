/*
 * Hosts a Cordova web view that loads the bundled index page with a route suffix taken from the
 * "url" extra, and registers GHBridge as its plugin. Loading waits until onResume and is guarded
 * by the static initialized flag. A fresh create, a new url extra, or backing out of the web
 * history clears that flag. The static finishOnResume flag lets other code close this page the
 * next time it resumes.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.component.cordovaplugin.GHBridge;

import org.apache.cordova.CordovaWebView;

/**
 * 承载H5页面(extra url 为H5应用内路由)的Cordova页面, GHBridge为其原生插件
 */
public class CordovaWebActivity extends BaseActivity {
    private static final String LAUNCH_URL = "file:///android_asset/www/index.html";

    /**
     * 页面已加载; 置为false后回到本页时重新加载
     */
    public static boolean initialized;
    public static boolean finishOnResume;
    public static String previousActivity;

    private CordovaWebView webView;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new CordovaWebView(this);
        webView.addPlugin("GHBridge", new GHBridge());
        setContentView(webView);
        // 由原生页面返回时回到已有的H5页面
        if (getIntent().getBooleanExtra("backToActivity", false)) {
            finish();
            return;
        }
        initialized = false;
        readIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
    }

    private void readIntent(Intent intent) {
        // A url extra clears initialized, so the next onResume reloads with the new route; an
        // intent without the extra keeps the current page.
        if (intent.getStringExtra("url") != null) {
            url = intent.getStringExtra("url");
            initialized = false;
        }
        if (intent.getStringExtra("previousActivity") != null) {
            previousActivity = intent.getStringExtra("previousActivity");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finishOnResume is reset before finishing, so one request closes the page only once.
        if (finishOnResume) {
            finishOnResume = false;
            finish();
        } else if (!initialized) {
            initialized = true;
            showLoading(getString(R.string.common_loading));
            webView.loadUrl(LAUNCH_URL + url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The flag is static, so clearing it makes whichever instance resumes next load its
            // page again.
            initialized = false;
            super.onBackPressed();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
