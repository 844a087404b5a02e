/*
 * Binds the empty-truck-report screen's views and click handlers to an EmptyCarReportActivity,
 * following ButterKnife's Unbinder pattern. The constructor looks up each view by id inside the
 * source view and stores it in the activity's fields. It also attaches three debounced click
 * listeners that forward to the activity's handler methods. unbind undoes all of this: it nulls
 * the activity's view fields, detaches the listeners and drops the target. It may be called only
 * once per binding.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.honeywell.greenhouse.driver.R;

public class EmptyCarReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings have
   * already been released.
   */
  private EmptyCarReportActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners. The first one
   * is the same view that is stored in mBtnEmptyCarReport.
   */
  private View viewEmptyCarReport;

  private View viewTruckLicense;

  private View viewCancelReport;

  @UiThread
  public EmptyCarReportActivity_ViewBinding(final EmptyCarReportActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // findRequiredView throws if the id is not in source, so a layout missing any of these ids
    // fails at bind time rather than later with a null field. The button is looked up once as a
    // plain View, and that one reference serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_empty_car_report, "field 'mBtnEmptyCarReport' and method 'onEmptyTruckReportClicked'");
    target.mBtnEmptyCarReport = Utils.castView(view, R.id.btn_empty_car_report, "field 'mBtnEmptyCarReport'", Button.class);
    viewEmptyCarReport = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending. A quick double tap therefore runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyTruckReportClicked();
      }
    });
    target.mLayoutNoReport = Utils.findRequiredViewAsType(source, R.id.layout_no_report, "field 'mLayoutNoReport'", LinearLayout.class);
    target.mLayoutHasReport = Utils.findRequiredViewAsType(source, R.id.layout_has_report, "field 'mLayoutHasReport'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressHasReport = Utils.findRequiredViewAsType(source, R.id.tv_address_has_report, "field 'mTvAddressHasReport'", TextView.class);
    target.mTvCarLicense = Utils.findRequiredViewAsType(source, R.id.tv_car_license, "field 'mTvCarLicense'", TextView.class);
    target.mTvCarLicenseHasReport = Utils.findRequiredViewAsType(source, R.id.tv_truck_license_has_report, "field 'mTvCarLicenseHasReport'", TextView.class);
    target.mTvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'mTvReportTime'", TextView.class);
    // This row gets only a click handler. No field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.item_truck_lisence, "method 'onTruckLisenceClicked'");
    viewTruckLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTruckLisenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_report, "method 'onCancelReportClicked'");
    viewCancelReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelReportClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyCarReportActivity target = this.target;
    // A second call fails immediately instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mBtnEmptyCarReport = null;
    target.mLayoutNoReport = null;
    target.mLayoutHasReport = null;
    target.mTvAddress = null;
    target.mTvAddressHasReport = null;
    target.mTvCarLicense = null;
    target.mTvCarLicenseHasReport = null;
    target.mTvReportTime = null;

    // Removing the listeners means the anonymous classes, which capture target, no longer keep the
    // activity reachable through the views.
    viewEmptyCarReport.setOnClickListener(null);
    viewEmptyCarReport = null;
    viewTruckLicense.setOnClickListener(null);
    viewTruckLicense = null;
    viewCancelReport.setOnClickListener(null);
    viewCancelReport = null;
  }
}
