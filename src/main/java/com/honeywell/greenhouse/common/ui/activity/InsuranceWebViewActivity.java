/*
 * Web page screen that loads the insurance service page under BaseConfig.BASE_URL and takes its
 * toolbar title from a string resource.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.os.Bundle;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.WebViewBaseActivity;
import com.honeywell.greenhouse.common.constant.BaseConfig;

/**
 * 保险服务网页
 */
public class InsuranceWebViewActivity extends WebViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        // The url is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
        url = BaseConfig.BASE_URL + "html/insurance.html";
        super.onCreate(savedInstance);
        setToolbarTitle(getString(R.string.insurance_service_title));
    }
}
