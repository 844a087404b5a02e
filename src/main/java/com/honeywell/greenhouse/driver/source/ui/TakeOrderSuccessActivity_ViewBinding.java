/*
 * Binds the success screen's hint text field and attaches debounced click handlers to its check
 * and contact buttons. The buttons are not stored on the activity, only here, so unbind can detach
 * them. unbind may be called once; a second call throws.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class TakeOrderSuccessActivity_ViewBinding implements Unbinder {
  private TakeOrderSuccessActivity target;

  private View viewCheck;

  private View viewContact;

  @UiThread
  public TakeOrderSuccessActivity_ViewBinding(final TakeOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_take_order_success_hint, "field 'tvHint'", TextView.class);
    // These buttons map only to methods, so a missing id fails here with the method name in the
    // description.
    view = Utils.findRequiredView(source, R.id.btn_take_order_success_check, "method 'onClickCheck'");
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_order_success_contact, "method 'onClickContact'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;

    // Listeners are cleared on the saved button views so they no longer call into the released
    // activity.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
