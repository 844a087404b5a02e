/*
 * Binds VerifySuccessActivity's success button to onClickSuccess through a debounced click
 * listener. No activity field is set, so the binding keeps the button only to remove that listener
 * in unbind. unbind clears target first and throws IllegalStateException on a second call.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class VerifySuccessActivity_ViewBinding implements Unbinder {
  private VerifySuccessActivity target;

  private View viewSuccess;

  @UiThread
  public VerifySuccessActivity_ViewBinding(final VerifySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_verify_success, "method 'onClickSuccess'");
    viewSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSuccess();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // listener.
    viewSuccess.setOnClickListener(null);
    viewSuccess = null;
  }
}
