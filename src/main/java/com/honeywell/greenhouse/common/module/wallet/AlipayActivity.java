/*
 * Screen where the user enters an Alipay account and name to withdraw an amount passed in the
 * launching intent. Two text watchers keep the verify button enabled only while both fields hold
 * text. Clicking the button sends a withdraw request on the Alipay channel through a
 * WithdrawObserver tied to the presenter. The result comes back through showWithdrawSuccess or
 * showWithdrawFailure.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.PayChannel;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.ToastUtils;

public class AlipayActivity extends ToolbarBaseActivity<WithdrawPresenter> implements WithdrawContract.WithdrawView {

    @BindView(R2.id.et_alipay_account) protected EditText etAccount;
    @BindView(R2.id.et_alipay_name) protected EditText etName;
    @BindView(R2.id.btn_alipay_verify) protected Button btnVerify;

    private double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        setToolbarTitle(getString(R.string.mine_alipay));
        // Starts disabled because both fields are empty; the watchers below enable it.
        btnVerify.setEnabled(false);

        presenter = new WithdrawPresenter(context, this);

        // Amount to withdraw, read from the "money" extra; it is 0 when the extra is absent.
        amount = getIntent().getDoubleExtra("money", 0);

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks both fields, not only the one that changed, so clearing either one
                // disables the button again.
                if (etName.getText().length() > 0 && etAccount.getText().length() > 0) {
                    btnVerify.setEnabled(true);
                } else
                    btnVerify.setEnabled(false);
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the account watcher; each field needs its own watcher because
                // either one can be edited last.
                if (etName.getText().length() > 0 && etAccount.getText().length() > 0) {
                    btnVerify.setEnabled(true);
                } else
                    btnVerify.setEnabled(false);
            }
        });

    }

    @OnClick(R2.id.btn_alipay_verify)
    void onClickVerify() {
        // These emptiness checks repeat the button rule, so each missing field gets its own hint
        // toast.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastUtils.show(getString(R.string.mine_alipay_account_hint));
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.show(getString(R.string.mine_alipay_name_hint));
        } else {
            // Sends both fields exactly as typed, with no trimming, together with the amount from
            // the intent.
            RetrofitHelper.getInstance().withdraw(etAccount.getText().toString(), etName.getText().toString(), amount, PayChannel.ALI_PAY.getValue(), new WithdrawObserver(presenter));
        }

    }

    @Override
    public void showWithdrawSuccess() {
        Intent intent = new Intent(context, WithdrawSuccessActivity.class);
        // Passes the amount on as formatted text under the "money" key.
        intent.putExtra("money", MoneyFormatter.format(MoneyFormatter.format(Double.valueOf(amount))));
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Finishing removes this form from the back stack, so leaving the success screen does not
        // return to it.
        finish();
    }

    @Override
    public void showWithdrawFailure() {
        ActivityUtils.openActivity(((Activity) context), WithdrawFailedActivity.class, true);
    }

}
