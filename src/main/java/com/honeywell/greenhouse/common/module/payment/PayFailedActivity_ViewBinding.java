/*
 * Connects PayFailedActivity's annotated fields and click methods to the views of its layout, and
 * later disconnects them. The constructor looks up each required view and assigns it to the
 * activity. For the two buttons it also installs a debouncing listener that forwards to
 * onClickRetry or onClickClose. unbind reverses all of this and can run only once.
 */
package com.honeywell.greenhouse.common.module.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class PayFailedActivity_ViewBinding implements Unbinder {
  private PayFailedActivity target;

  /**
   * Kept so that unbind can detach the retry listener after the activity's own field has been
   * cleared.
   */
  private View viewRetry;

  private View viewBack;

  @UiThread
  public PayFailedActivity_ViewBinding(final PayFailedActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_pay_failed_retry, "field 'btnRetry' and method 'onClickRetry'");
    target.btnRetry = Utils.castView(view, R.id.btn_pay_failed_retry, "field 'btnRetry'", Button.class);
    viewRetry = view;
    // The debouncing listener guards against a quick double tap running onClickRetry twice and
    // opening two payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_failed_back, "field 'btnBack' and method 'onClickClose'");
    target.btnBack = Utils.castView(view, R.id.btn_pay_failed_back, "field 'btnBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_failed_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_failed_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFailedActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRetry = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvDesc = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
