/*
 * Returns an order's deposit through Alipay. The order id and amount come from the "orderId" and
 * "money" extras, and the amount is shown in etMoney. Clicking pay sends ALI_PAY, the launched
 * amount and the order id to ReturnDepositPresenter. The external result in onActivityResult
 * either asks the presenter to check the return or opens the failure screen. onReturnSuccess and
 * onReturnFailed each replace this screen with a result screen.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.PayChannel;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;

public class ReturnDepositActivity extends ToolbarBaseActivity<ReturnDepositPresenter> implements ReturnDepositContract.ReturnDepositView {
    @BindView(R2.id.et_return_money_money) protected EditText etMoney;
    private double amount;
    private int orderId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_deposit);
        setToolbarTitle(getString(R.string.payment_return_deposit));
        presenter = new ReturnDepositPresenter(context, this);
        // These keys match the ones ReturnDepositFailedActivity sends on retry; "orderId" also
        // equals PaymentActivity.ORDER_ID_EXTRA, which onReturnFailed uses.
        orderId = getIntent().getIntExtra("orderId", -1);
        amount = getIntent().getDoubleExtra("money", 0);
        // This uses formatAmount, while onReturnSuccess uses a different helper, formatMoney.
        etMoney.setText(MoneyFormatter.formatAmount(amount));
    }

    /**
     * 退交易费
     */
    @OnClick(R2.id.btn_return_deposit_pay) void onClickPay() {
        int payChannel = PayChannel.ALI_PAY.getValue();
        // The amount stored from the intent is what gets returned, not the edit field's text, so
        // editing etMoney changes nothing that is sent.
        presenter.returnDeposit(payChannel, amount, orderId);
    }

    @Override
    public void onReturnSuccess() {
        Intent intent = new Intent(context, ReturnDepositSuccessActivity.class);
        // The success screen reads "money" as a string, so the amount is formatted first. For
        // example, 20.0 becomes "20.0" through String.valueOf before it goes to formatMoney.
        intent.putExtra("money", MoneyFormatter.formatMoney(String.valueOf(amount)));
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public void onReturnFailed() {
        Intent intent = new Intent(context, ReturnDepositFailedActivity.class);
        intent.putExtra(PaymentActivity.ORDER_ID_EXTRA, orderId);
        // Unlike the success path, the raw double is sent because ReturnDepositFailedActivity
        // reads it back with getDoubleExtra to retry.
        intent.putExtra("money", amount);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // 支付结果返回码
            String str = data.getExtras().getString("pay_result");
            // "8100", logged as success, triggers a server check. "8104" opens the failure screen
            // directly. "8101", logged as cancelled, leaves this screen open.
            if (str.equals("8100")) {
                com.orhanobut.logger.Logger.d("支付成功");
                presenter.checkReturnResult();
            } else if (str.equals("8104")){
                com.orhanobut.logger.Logger.d("支付失败");
                onReturnFailed();
            } else if (str.equals("8101")){
                com.orhanobut.logger.Logger.d("支付已取消");
            }
        }
    }
}
