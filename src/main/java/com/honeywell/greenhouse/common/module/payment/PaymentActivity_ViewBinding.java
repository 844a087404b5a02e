/*
 * Assigns PaymentActivity's edit field, pay button, three radio buttons and balance text from the
 * layout. It also wires the pay button's clicks to onClickPay through a debouncing listener.
 * unbind nulls every assigned field, detaches the listener and throws if called again.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Held for unbind: the activity's btnPay field is cleared before the listener is removed, so
   * this reference is needed to reach the button.
   */
  private View viewPay;

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_payment_money, "field 'etMoney'", EditText.class);
    // The pay button is both a field and a click target, so it is looked up once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_payment_pay, "field 'btnPay' and method 'onClickPay'");
    target.btnPay = Utils.castView(view, R.id.btn_payment_pay, "field 'btnPay'", Button.class);
    viewPay = view;
    // Debouncing keeps a double tap from starting two deposit requests through onClickPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPay();
      }
    });
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_payment_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_payment_balance, "field 'rbBalance'", RadioButton.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_payment_balance, "field 'tvBalance'", TextView.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_payment_wechat, "field 'rbWechat'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Bindings are single-use: after unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnPay = null;
    target.rbAlipay = null;
    target.rbBalance = null;
    target.tvBalance = null;
    target.rbWechat = null;

    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
