/*
 * Binds ReturnDepositActivity's amount field and routes clicks on the return button to onClickPay
 * through a debouncing listener. unbind clears both and throws if repeated.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class ReturnDepositActivity_ViewBinding implements Unbinder {
  private ReturnDepositActivity target;

  /**
   * The return button has no activity field, so this reference is what unbind uses to detach its
   * listener.
   */
  private View viewPay;

  @UiThread
  public ReturnDepositActivity_ViewBinding(final ReturnDepositActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_return_money_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_return_deposit_pay, "method 'onClickPay'");
    viewPay = view;
    // Debouncing stops a double tap from sending two return requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDepositActivity target = this.target;
    // A cleared binding has a null target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;

    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
