/*
 * Assigns the two text fields from the inflated view and sends clicks on the next button to
 * onClickNext. unbind clears the fields and detaches the click listener, and a second unbind
 * throws IllegalStateException.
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

public class UpdateBankInfoActivity_ViewBinding implements Unbinder {
  private UpdateBankInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View nextView;

  @UiThread
  public UpdateBankInfoActivity_ViewBinding(final UpdateBankInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_update_bank_info_card, "field 'etBankCard'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_update_bank_info_name, "field 'etBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update_bank_info_next, "method 'onClickNext'");
    nextView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
    // double tap from opening the confirm screen twice.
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
    UpdateBankInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankCard = null;
    target.etBankName = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
