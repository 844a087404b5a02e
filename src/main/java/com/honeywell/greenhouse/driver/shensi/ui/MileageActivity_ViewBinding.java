/*
 * Binds MileageActivity's points label, history list and swipe-refresh layout from the content
 * view, and throws at bind time if any id is missing or has another type. unbind nulls the three
 * fields and the stored target.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class MileageActivity_ViewBinding implements Unbinder {
  private MileageActivity target;

  @UiThread
  public MileageActivity_ViewBinding(MileageActivity target, View source) {
    // Stored so that unbind clears the fields of this same activity.
    this.target = target;

    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_mileage_total, "field 'tvPoints'", TextView.class);
    target.rvMileageHistory = Utils.findRequiredViewAsType(source, R.id.rv_mileage_history, "field 'rvMileageHistory'", RecyclerView.class);
    target.srlMileage = Utils.findRequiredViewAsType(source, R.id.srl_mileage, "field 'srlMileage'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;
    target.rvMileageHistory = null;
    target.srlMileage = null;
  }
}
