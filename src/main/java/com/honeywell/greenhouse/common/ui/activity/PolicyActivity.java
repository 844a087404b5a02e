/*
 * Opens NormalConst.POLICY_URL in the shared web-view screen. The inherited url field is assigned
 * before super.onCreate, and the toolbar title is set after it.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.os.Bundle;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.WebViewBaseActivity;
import com.honeywell.greenhouse.common.constant.NormalConst;

public class PolicyActivity extends WebViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        url = NormalConst.POLICY_URL;
        super.onCreate(savedInstance);
        setToolbarTitle(getString(R.string.common_policy_short));
    }
}
