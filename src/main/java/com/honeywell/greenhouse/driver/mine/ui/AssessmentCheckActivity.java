/*
 * Web page screen whose address comes from the launching intent's url extra.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.os.Bundle;

import com.honeywell.greenhouse.common.base.WebViewBaseActivity;
import com.honeywell.greenhouse.driver.R;

/**
 * 签署测评的网页, 地址由检查测评接口返回
 */
public class AssessmentCheckActivity extends WebViewBaseActivity {

    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate runs, so url is already set while the base class sets itself
        // up.
        url = getIntent().getStringExtra(EXTRA_URL);
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.assessment_check_title));
    }
}
