/*
 * Connects WithdrawSuccessActivity's amount label and back button to views under the given root,
 * and sends back-button clicks to onClickBack. Both views are required, so a missing id fails when
 * binding.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  private View btnBackView;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_success_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_success_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_withdraw_success_back, "field 'btnBack'", Button.class);
    // Kept so unbind can detach the click listener from the same view.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSuccessActivity target = this.target;
    // A second unbind throws instead of clearing twice, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.btnBack = null;

    // Removing the listener drops the view's hold on the activity through the anonymous click
    // handler.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
