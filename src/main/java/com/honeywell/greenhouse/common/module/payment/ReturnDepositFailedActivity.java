/*
 * Reuses the payment-failure screen for a failed deposit return. It swaps the screen's texts and
 * makes retry reopen ReturnDepositActivity with the same order and amount.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.honeywell.greenhouse.common.R;

public class ReturnDepositFailedActivity extends PayFailedActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound in super.onCreate, so the texts can only be changed after that call.
        tvTitle.setText(getString(R.string.payment_return_fail));
        tvDesc.setText(getString(R.string.payment_return_failed_hint));
        btnRetry.setText(getString(R.string.payment_return_retry));
    }

    /**
     * The inherited binding calls onClickRetry on the activity, so this override runs in place of
     * the payment retry.
     */
    @Override void onClickRetry() {
        Intent intent = new Intent(context, ReturnDepositActivity.class);
        intent.putExtra("orderId", getIntent().getIntExtra("orderId", -1));
        intent.putExtra("money", getIntent().getDoubleExtra("money", 0));
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }
}
