/*
 * Screen where the user enters an amount to withdraw, capped at the available balance loaded
 * through WalletPresenter. Each resume reloads the balance, and the result prefills the field. A
 * text watcher enables the confirm button only for a positive number and clamps larger entries
 * back to the balance. Confirming passes the amount as a double extra to AlipayActivity.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.WalletHistoryInfo;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.ToastUtils;

import java.util.List;

public class WithdrawMoneyActivity extends ToolbarBaseActivity<WalletPresenter> implements WalletContract.WalletView {
    @BindView(R2.id.et_withdraw_money)
    protected EditText etMoney;
    @BindView(R2.id.tv_withdraw_money_remain)
    protected TextView tvRemain;
    @BindView(R2.id.btn_withdraw_money_sure)
    protected Button btnSure;

    /**
     * Available balance from the last showBalance call. It stays 0 until the first load returns,
     * so any positive amount typed before then is clamped to the formatted zero.
     */
    double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);
        setToolbarTitle(getString(R.string.mine_withdraw_title));
        presenter = new WalletPresenter(context, this);
        btnSure.setEnabled(false);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparsable text such as "." or "-" throws NumberFormatException and
                // counts as 0, which disables the button.
                double money;
                try {
                    money = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    money = 0;
                }
                if (s.length() > 0 && money > 0) {
                    btnSure.setEnabled(true);
                    if (money > balance) {
                        ToastUtils.show(getString(R.string.mine_withdraw_over_hint));
                        // With a balance of 50, typing 80 shows the hint and replaces the text
                        // with the formatted 50. This setText runs the watcher again on the new
                        // text.
                        etMoney.setText(MoneyFormatter.formatMoneyText(String.valueOf(balance)));
                        int index = MoneyFormatter.formatMoneyText(String.valueOf(balance)).length();
                        etMoney.setSelection(index);
                    }
                } else {
                    btnSure.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadBalance();
    }

    /**
     * Only the available balance is used here. The total and all history callbacks are left empty
     * because loadBalance is the only presenter call this screen makes.
     */
    @Override
    public void showTotalMoney(double totalMoney) {

    }

    @Override
    public void showHistory(List<WalletHistoryInfo> walletHistories) {

    }

    @Override
    public void appendHistory(List<WalletHistoryInfo> walletHistories) {

    }

    @Override
    public void setHasMore(boolean hasMore) {

    }

    @Override
    public void setLoadMoreHasMore(boolean hasMore) {

    }

    @Override
    public void showLoadMoreError() {

    }

    @OnClick(R2.id.btn_withdraw_money_sure)
    void onClickSure() {
        Intent intent = new Intent(context, AlipayActivity.class);
        // The button is enabled only while this text parses as a positive number.
        intent.putExtra("money", Double.parseDouble(etMoney.getText().toString()));
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showBalance(double balance) {
        this.balance = balance;
        tvRemain.setText(getString(R.string.mine_withdraw_remain, MoneyFormatter.formatMoney(balance)));
        // Prefills the field with the whole available balance. Setting the text also runs the
        // watcher, which compares against the balance stored just above.
        etMoney.setText(MoneyFormatter.formatMoney(balance));
        int index = MoneyFormatter.formatMoneyText(String.valueOf(balance)).length();
        etMoney.setSelection(index);
    }
}
