/*
 * Full-screen web page under the toolbar: onCreate builds a JavaScript-enabled WebView, places it
 * in the toolbar frame and loads url.
 */
package com.honeywell.greenhouse.common.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 功能描述：显示url网页的Activity基类, 子类在onCreate前设置url
 */
public abstract class WebViewBaseActivity extends ToolbarBaseActivity {
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // url is read here, so it must be set before this onCreate runs.
        webView.loadUrl(url);
    }
}
