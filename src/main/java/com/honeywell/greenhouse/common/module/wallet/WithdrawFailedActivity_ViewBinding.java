/*
 * Binds WithdrawFailedActivity's retry and back buttons to the inflated layout. Their clicks go to
 * onClickRetry and onClickBack through debouncing listeners. Each button is stored on the activity
 * and also held here, so unbind can null the activity fields and then clear both listeners.
 * Calling unbind twice throws IllegalStateException.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class WithdrawFailedActivity_ViewBinding implements Unbinder {
  private WithdrawFailedActivity target;

  private View view2131492958;

  private View view2131492957;

  @UiThread
  public WithdrawFailedActivity_ViewBinding(final WithdrawFailedActivity target, View source) {
    this.target = target;

    View view;
    // A single view lookup serves both the field and the click handler, so a missing id fails with
    // a message naming both.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_failed_retry, "field 'btnRetry' and method 'onClickRetry'");
    target.btnRetry = Utils.castView(view, R.id.btn_withdraw_failed_retry, "field 'btnRetry'", Button.class);
    view2131492958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_failed_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_withdraw_failed_back, "field 'btnBack'", Button.class);
    view2131492957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFailedActivity target = this.target;
    // Nulling target first means any later unbind call hits the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRetry = null;
    target.btnBack = null;

    view2131492958.setOnClickListener(null);
    view2131492958 = null;
    view2131492957.setOnClickListener(null);
    view2131492957 = null;
  }
}
