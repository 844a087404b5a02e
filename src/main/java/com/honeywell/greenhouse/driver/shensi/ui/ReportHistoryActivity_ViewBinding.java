/*
 * Binds ReportHistoryActivity's RecyclerView and SwipeRefreshLayout by id from the content view,
 * and fails at bind time if either is missing or has another type. unbind clears both fields and
 * the stored target.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class ReportHistoryActivity_ViewBinding implements Unbinder {
  private ReportHistoryActivity target;

  @UiThread
  public ReportHistoryActivity_ViewBinding(ReportHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_truck_manage, "field 'recyclerView'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_truck_manage, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHistoryActivity target = this.target;
    // A null target means unbind has already run, so calling it again throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srlRefresh = null;
  }
}
