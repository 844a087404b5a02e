/*
 * Startup screen that creates SplashPresenter and then waits for one of two callbacks. When not
 * logged in it opens LoginActivity with the loginSplash flag; when logged in it opens
 * BaseConfig.mainActivity. Each path finishes the splash, so back never returns to it.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.account.SplashPresenter;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.mvp.contract.ProfileContract;
import com.honeywell.greenhouse.common.utils.ActivityUtils;

/**
 * 启动页: 未登录进入登录页, 已登录进入主页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements ProfileContract.ProfileView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_splash);
        presenter = new SplashPresenter(context, this);
    }

    @Override
    public void onNotLoggedIn() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("loginSplash", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoggedIn() {
        ActivityUtils.startActivity(this, BaseConfig.mainActivity);
        finish();
    }
}
