/*
 * Connects MainActivity's view fields and click handlers to the inflated layout, and undoes that
 * in unbind. The constructor finds each required view by ID, casts it to the field's type, and
 * attaches debouncing click listeners that forward to onFabClick and onEnterOrderCenter. The
 * lottery button is both a field and a click target. The two clicked views are kept so unbind can
 * detach their listeners.
 */
package com.honeywell.greenhouse.driver.misc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.honeywell.greenhouse.common.widget.NoScrollViewPager;
import com.honeywell.greenhouse.driver.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View fabMainLotteryView;

  private View orderCenterView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the ID is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fab_main_lottery, "field 'fabMainLottery' and method 'onFabClick'");
    target.fabMainLottery = Utils.castView(view, R.id.fab_main_lottery, "field 'fabMainLottery'", FloatingActionButton.class);
    fabMainLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick();
      }
    });
    target.tabLayoutBottom = Utils.findRequiredViewAsType(source, R.id.tl_main_bottom, "field 'tabLayoutBottom'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_main_order_center, "method 'onEnterOrderCenter'");
    orderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterOrderCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabMainLottery = null;
    target.tabLayoutBottom = null;
    target.vpContent = null;

    fabMainLotteryView.setOnClickListener(null);
    fabMainLotteryView = null;
    orderCenterView.setOnClickListener(null);
    orderCenterView = null;
  }
}
