/*
 * Lets the user pay an order amount by balance, Alipay or WeChat. The order id and amount arrive
 * as extras, and the amount prefills an edit field whose contents enable or disable the pay
 * button. Clicking pay sends the chosen channel to PaymentPresenter.deposit. The external payment
 * result comes back through onActivityResult, where the success code triggers checkDepositResult.
 * The presenter then calls onPaySuccess, which opens PaySuccessActivity with the typed amount and
 * closes this screen.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.PayChannel;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;

public class PaymentActivity
        extends ToolbarBaseActivity<PaymentPresenter>
        implements PaymentContract.PaymentView {

    /**
     * These extra keys are shared with PayFailedActivity, which forwards the same values when
     * retrying.
     */
    public static String ORDER_ID_EXTRA = "orderId";
    public static String PAY_AMOUNT_EXTRA = "payAmount";
    @BindView(R2.id.et_payment_money) protected EditText etMoney;
    @BindView(R2.id.btn_payment_pay) protected Button btnPay;
    @BindView(R2.id.rb_payment_alipay) protected RadioButton rbAlipay;
    @BindView(R2.id.rb_payment_balance) protected RadioButton rbBalance;
    @BindView(R2.id.tv_payment_balance) protected TextView tvBalance;
    @BindView(R2.id.rb_payment_wechat) protected RadioButton rbWechat;
    private double amount;
    private final int maxAmount = 500;

    private int orderId;
    /**
     * This is only a default; onClickPay overwrites it from the radio buttons before each deposit.
     */
    private int payChannel = PayChannel.ALI_PAY.getValue();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // -1 and 0 are the fallbacks when the launching screen omits the extras.
        orderId = getIntent().getIntExtra(ORDER_ID_EXTRA, -1);
        amount = getIntent().getDoubleExtra(PAY_AMOUNT_EXTRA, 0);
        // etMoney starts with the launched amount; with no extra it shows the formatted form of 0.
        etMoney.setText(MoneyFormatter.formatMoney(MoneyFormatter.toPlainString(Double.valueOf(amount))));
        presenter = new PaymentPresenter(context, this);
        setToolbarTitle(getString(R.string.payment_deposit));

        // 监听输入金额 控制支付按钮状态
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The pay button is enabled only for text that parses as a number above zero. For
            // example, "12.5" enables it, while "0", "" and "-3" disable it. A lone "." throws
            // NumberFormatException and also disables it. This watcher is added after the prefill,
            // so the button's starting state comes from the layout.
            @Override public void afterTextChanged(Editable s) {
                try {
                    if (s.length() > 0 && Double.parseDouble(s.toString()) > 0) {
                        btnPay.setEnabled(true);
                    } else {
                        btnPay.setEnabled(false);
                    }
                } catch (NumberFormatException ex) {
                    // 输入尚不是合法数字（如只有 "."）
                    btnPay.setEnabled(false);
                }
            }
        });
    }

    /**
     * 点击充值按钮
     */
    @OnClick(R2.id.btn_payment_pay) void onClickPay() {
        // Balance wins if checked, then WeChat; otherwise Alipay is chosen, so Alipay is the
        // fallback when neither of the other buttons is checked.
        payChannel = (rbBalance.isChecked() ? PayChannel.BALANCE : rbWechat.isChecked() ? PayChannel.WECHAT_PAY : PayChannel.ALI_PAY).getValue();
        // Only balance and Alipay reach the presenter; a WeChat selection makes no request here.
        if (payChannel != PayChannel.WECHAT_PAY.getValue()) {
            // The field is parsed again here; the watcher enables the button only for positive
            // numeric text.
            presenter.deposit(payChannel, Double.parseDouble(etMoney.getText().toString()), orderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the started activity returns none, and then nothing happens.
        if (data != null) {
            // 支付结果返回码
            String str = data.getExtras().getString("pay_result");
            // Only "8100", which is logged as success, leads to a server status check. "8104" and
            // "8101" are logged as failure and cancellation with no other action, and any other
            // code is ignored.
            if (str.equals("8100")) {
                com.orhanobut.logger.Logger.d("支付成功");
                presenter.checkDepositResult();
            } else if (str.equals("8104")){
                com.orhanobut.logger.Logger.d("支付失败");
            } else if (str.equals("8101")){
                com.orhanobut.logger.Logger.d("支付已取消");
            }
        }
    }

    @Override
    public void onPaySuccess() {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        // Sends the field's text rather than amount, so the success screen shows whatever the user
        // left in the box.
        intent.putExtra("paymentMoney", etMoney.getText().toString());
        // Forwards previousActivity from this screen's own launch intent.
        intent.putExtra("previousActivity",getIntent().getStringExtra("previousActivity"));
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // finish stops back navigation from returning to the payment form.
        finish();
    }
}
