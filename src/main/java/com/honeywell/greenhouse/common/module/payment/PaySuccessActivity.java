/*
 * Shows a payment-success screen with the paid amount, which arrives as a string extra. Its close
 * button leaves the screen and then calls into the JavaScript bridge with an event name.
 * ReturnDepositSuccessActivity extends it and replaces the amount text.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.component.cordovaplugin.GHBridge;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R2.id.tv_pay_success_money) protected TextView tvMoney;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        unbinder = ButterKnife.bind(this);

        String s = getIntent().getStringExtra("paymentMoney");
        // The extra is inserted into a formatted string resource; if "paymentMoney" is missing,
        // null is passed to the format.
        tvMoney.setText(getString(R.string.payment_money_success, s));
    }

    @OnClick(R2.id.btn_pay_success_back) void onClickClose() {
        onBackPressed();
        // The bridge call runs after onBackPressed has been requested, while this screen is on its
        // way out.
        GHBridge.callJs("NC_BIDDING_MYLIST");
    }
}
