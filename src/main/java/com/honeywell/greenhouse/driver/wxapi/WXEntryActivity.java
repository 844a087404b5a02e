package com.honeywell.greenhouse.driver.wxapi;

import com.honeywell.greenhouse.common.component.share.weixin.WXCallbackActivity;

/**
 * 微信回调页。位于包名下的固定位置，用来处理微信回调结果。
 */
public class WXEntryActivity extends WXCallbackActivity {
}
