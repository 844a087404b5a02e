/*
 * Connects AlipayActivity's annotated fields to views in the inflated layout. It routes
 * verify-button clicks to onClickVerify through a debouncing listener. The constructor looks up
 * each view by id and fails if one is missing or of the wrong type. unbind clears those references
 * and detaches the click listener.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class AlipayActivity_ViewBinding implements Unbinder {
  private AlipayActivity target;

  private View view2131492925;

  @UiThread
  public AlipayActivity_ViewBinding(final AlipayActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_alipay_verify, "field 'btnVerify' and method 'onClickVerify'");
    target.btnVerify = Utils.castView(view, R.id.btn_alipay_verify, "field 'btnVerify'", Button.class);
    // Kept so that unbind can remove the listener from the same view it was set on.
    view2131492925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etName = null;
    target.btnVerify = null;

    view2131492925.setOnClickListener(null);
    view2131492925 = null;
  }
}
