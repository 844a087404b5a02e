/*
 * Web page screen that shows the privacy policy when the boolean extra "privacy" is true and the
 * user service agreement otherwise, with a toolbar title that matches the chosen page.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.os.Bundle;

import com.honeywell.greenhouse.common.base.WebViewBaseActivity;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.NormalConst;

/**
 * 用户服务协议 / 隐私政策(extra privacy)
 */
public class ProtocolActivity extends WebViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        boolean privacy = getIntent().getBooleanExtra("privacy", false);
        // The url is chosen before super.onCreate so it is set when the base class runs; a missing
        // extra counts as false.
        url = privacy ? BaseConfig.BASE_URL + "html/privacy.html" : NormalConst.POLICY_URL;
        super.onCreate(savedInstance);
        setToolbarTitle(privacy ? "隐私政策" : "用户服务协议");
    }
}
