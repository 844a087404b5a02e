/*
 * Fills the order list activity's tab layout and pager fields by looking up their ids in the given
 * source view, and fails if either view is missing or of the wrong type. unbind clears both
 * fields. A second unbind throws, because the stored target is nulled by the first call.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class MyTransOrderActivity_ViewBinding implements Unbinder {
  private MyTransOrderActivity target;

  @UiThread
  public MyTransOrderActivity_ViewBinding(MyTransOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fg_my_trans, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fg_my_trans, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
