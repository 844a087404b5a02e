/*
 * Finds the fragment's swipe layout and order list in the inflated view and assigns them to its
 * fields, then sets both to null on unbind. A second unbind throws IllegalStateException, because
 * the target is cleared on the first one.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class TransOrderFragment_ViewBinding implements Unbinder {
  private TransOrderFragment target;

  @UiThread
  public TransOrderFragment_ViewBinding(TransOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has the wrong type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_fg_order, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_order, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.recyclerView = null;
  }
}
