/*
 * Connects WalletActivity's money text, history list and refresh layout to the inflated views. It
 * wires the withdraw button to onClickWithdraw through a debouncing listener. The withdraw button
 * has no field on the activity, so its view is held here only for unbind. unbind clears every
 * reference and detaches the listener, and a second call throws.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2131492956;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wallet_list, "field 'recyclerView'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_wallet, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // The lookup fails with a message naming onClickWithdraw if the layout has no such button.
    view = Utils.findRequiredView(source, R.id.btn_wallet_withdraw, "method 'onClickWithdraw'");
    view2131492956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.recyclerView = null;
    target.srlRefresh = null;

    // Detaching the listener drops the listener's reference to the activity.
    view2131492956.setOnClickListener(null);
    view2131492956 = null;
  }
}
