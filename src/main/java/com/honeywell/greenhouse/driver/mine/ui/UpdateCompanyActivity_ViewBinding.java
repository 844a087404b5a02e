/*
 * Binds UpdateCompanyActivity's views. The company text field is stored on the activity, and it
 * and the next button send clicks through debouncing listeners to onClickEtCorpName and
 * onClickNext. The binding keeps both clicked views itself so that unbind can detach their
 * listeners. unbind can run once; a second call throws IllegalStateException.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class UpdateCompanyActivity_ViewBinding implements Unbinder {
  private UpdateCompanyActivity target;

  /**
   * Kept only so unbind can clear the button's listener; the button itself is never stored on the
   * activity.
   */
  private View viewNext;

  private View viewCompany;

  @UiThread
  public UpdateCompanyActivity_ViewBinding(final UpdateCompanyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the activity field and the click listener, because the same view is
    // cast and also kept in viewCompany.
    view = Utils.findRequiredView(source, R.id.et_update_company, "field 'etCompany' and method 'onClickEtCorpName'");
    target.etCompany = Utils.castView(view, R.id.et_update_company, "field 'etCompany'", EditText.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEtCorpName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_company_next, "method 'onClickNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the null check above rejects any repeated call.
    this.target = null;

    target.etCompany = null;

    // Removing the listeners stops the views holding the anonymous listeners, which capture the
    // activity.
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
