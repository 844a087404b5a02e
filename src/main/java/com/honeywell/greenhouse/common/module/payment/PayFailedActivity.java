/*
 * Shows a payment-failure screen. Its retry button reopens PaymentActivity with the same order id
 * and amount this screen was launched with, and its back button just leaves.
 * ReturnDepositFailedActivity reuses the layout and bound views, changing the texts after onCreate
 * and overriding the retry target.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.BaseActivity;

public class PayFailedActivity extends BaseActivity {
    @BindView(R2.id.btn_pay_failed_retry) protected Button btnRetry;
    @BindView(R2.id.btn_pay_failed_back) protected Button btnBack;
    @BindView(R2.id.tv_pay_failed_title) protected TextView tvTitle;
    @BindView(R2.id.tv_pay_failed_desc) protected TextView tvDesc;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        // Binding must come after setContentView because the bound views are looked up in the
        // layout just inflated. The returned unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
    }

    @OnClick(R2.id.btn_pay_failed_retry) void onClickRetry() {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(PaymentActivity.ORDER_ID_EXTRA,
                getIntent().getIntExtra(PaymentActivity.ORDER_ID_EXTRA, -1));
        intent.putExtra(PaymentActivity.PAY_AMOUNT_EXTRA,
                getIntent().getDoubleExtra(PaymentActivity.PAY_AMOUNT_EXTRA, 0));
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // finish removes the failure screen, so pressing back on the new payment screen does not
        // return here.
        finish();
    }

    @OnClick(R2.id.btn_pay_failed_back) void onClickClose() {
        onBackPressed();
    }
}
