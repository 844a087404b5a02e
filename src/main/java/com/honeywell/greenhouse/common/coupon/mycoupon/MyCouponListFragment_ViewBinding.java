/*
 * Binds the coupon list fragment's RecyclerView and SwipeRefreshLayout fields to views found by id
 * under the given root view, and clears those fields again on unbind.
 */
package com.honeywell.greenhouse.common.coupon.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class MyCouponListFragment_ViewBinding implements Unbinder {
  private MyCouponListFragment target;

  @UiThread
  public MyCouponListFragment_ViewBinding(MyCouponListFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.rvFgCouponList = Utils.findRequiredViewAsType(source, R.id.rv_fg_coupon_list, "field 'rvFgCouponList'", RecyclerView.class);
    target.srlFgCouponList = Utils.findRequiredViewAsType(source, R.id.srl_fg_coupon_list, "field 'srlFgCouponList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponListFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFgCouponList = null;
    target.srlFgCouponList = null;
  }
}
