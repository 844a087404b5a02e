/*
 * Screen shown after a failed withdrawal. It offers a retry that reopens the withdraw form and a
 * back button that leads to the wallet screen. Views are bound in onCreate, and the binder is kept
 * in unbinder.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;

public class WithdrawFailedActivity extends BaseActivity {

    @BindView(R2.id.btn_withdraw_failed_retry) protected Button btnRetry;
    @BindView(R2.id.btn_withdraw_failed_back) protected Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_failed);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick(R2.id.btn_withdraw_failed_retry)
    void onClickRetry() {
        // The true flag is passed to openActivity, as in AlipayActivity's failure path.
        ActivityUtils.openActivity(((Activity) context), WithdrawMoneyActivity.class, true);
    }

    @OnClick(R2.id.btn_withdraw_failed_back)
    void onClickBack() {
        onBackPressed();
        // Opens the wallet screen explicitly with a right-slide animation, then finishes this
        // screen.
        startActivity(new Intent(context, WalletActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

}
