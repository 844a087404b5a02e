/*
 * Reuses the payment-success screen for a completed deposit return, replacing the amount text with
 * one built from the "money" extra.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.os.Bundle;

import com.honeywell.greenhouse.common.R;

public class ReturnDepositSuccessActivity extends PaySuccessActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String s = getIntent().getStringExtra("money");
        // super.onCreate has already set the payment text, so this overwrite is what is shown. The
        // inherited close behaviour, including the bridge call, is unchanged.
        tvMoney.setText(getString(R.string.payment_return_success, s));
    }
}
