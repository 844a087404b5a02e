/*
 * Binds PaySuccessActivity's amount text view and routes clicks on the back button to onClickClose
 * through a debouncing listener. unbind clears both and rejects a second call.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * The back button has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewClose;

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_money, "field 'tvMoney'", TextView.class);
    // The lookup throws with this description if the layout lacks the back button id.
    view = Utils.findRequiredView(source, R.id.btn_pay_success_back, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
