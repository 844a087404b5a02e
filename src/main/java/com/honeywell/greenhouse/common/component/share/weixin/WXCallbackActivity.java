package com.honeywell.greenhouse.common.component.share.weixin;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信回调页基类: 微信打开 包名.wxapi.WXEntryActivity 回传结果; 无微信SDK可交付, 直接关闭
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
