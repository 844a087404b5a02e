/*
 * Connects WithdrawMoneyActivity's amount field, remaining-balance label and confirm button to
 * views under the given root, and routes confirm clicks to onClickSure. unbind reverses this once,
 * and a second call throws.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  private WithdrawMoneyActivity target;

  private View btnSureView;

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etMoney'", EditText.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_remain, "field 'tvRemain'", TextView.class);
    // The confirm view is kept in a field so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_money_sure, "field 'btnSure' and method 'onClickSure'");
    target.btnSure = Utils.castView(view, R.id.btn_withdraw_money_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onClickSure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after the binding
    // is marked as released.
    WithdrawMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvRemain = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
