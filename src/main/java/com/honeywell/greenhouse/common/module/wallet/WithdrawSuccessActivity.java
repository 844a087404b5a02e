/*
 * Confirmation screen that shows the withdrawn amount passed in the "money" extra and leads back
 * to the wallet.
 */
package com.honeywell.greenhouse.common.module.wallet;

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

public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R2.id.tv_withdraw_success_money)
    protected TextView tvMoney;
    @BindView(R2.id.btn_withdraw_success_back)
    protected Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
        // The amount is read as a String extra, so the caller must put a String under "money".
        String money = getIntent().getStringExtra("money");
        tvMoney.setText(getString(R.string.mine_withdraw_success_money, money));
    }

    @OnClick(R2.id.btn_withdraw_success_back)
    void onClickBack() {
        startActivity(new Intent(context, WalletActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        // Finishing removes this screen, so going back from the wallet does not return here.
        finish();
    }
}
