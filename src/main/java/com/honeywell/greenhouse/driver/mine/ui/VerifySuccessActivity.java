/*
 * Final screen after verification. Its single button and the back key both open the configured
 * main activity through ActivityUtils with a slide animation. onBackPressed runs the normal back
 * handling first and then onClickSuccess, so pressing back both finishes this screen and still
 * launches the main activity.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.driver.R;
import com.orhanobut.logger.Logger;

/**
 * 认证成功
 */
public class VerifySuccessActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_success);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_verify_success)
    void onClickSuccess(){
        Logger.d("mainActivity:"+BaseConfig.mainActivity.getSimpleName());
        // context is cast to Activity, so this depends on the inherited context being an Activity;
        // BaseConfig.mainActivity decides which screen opens.
        ActivityUtils.startActivity((Activity) context, BaseConfig.mainActivity,true);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onClickSuccess();
    }
}
