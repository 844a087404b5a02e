/*
 * Opens this app's share page in the shared web-view screen. The url is built before
 * super.onCreate, and the toolbar title is set after it.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.os.Bundle;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.WebViewBaseActivity;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.NormalConst;

public class QrcodeActivity extends WebViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        url = getShareUrl();
        super.onCreate(savedInstance);
        setToolbarTitle(getString(R.string.common_share_qrdoce));
    }

    /**
     * 本应用的分享页(二维码页)
     */
    public static String getShareUrl() {
        String type = BaseConfig.APP_TYPE == 1 ? "cargo" : "driver";
        return NormalConst.HTML_QRCODE_URL + "?os=android&type=" + type;
    }
}
