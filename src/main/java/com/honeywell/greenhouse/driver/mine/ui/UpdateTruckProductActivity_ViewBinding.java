/*
 * Binds UpdateTruckProductActivity's text field and commit button, and sends debounced button
 * clicks to onClickCommit. The button view is also kept in the binding so unbind can remove its
 * listener after clearing both activity fields. unbind works once and throws IllegalStateException
 * if called again.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class UpdateTruckProductActivity_ViewBinding implements Unbinder {
  private UpdateTruckProductActivity target;

  private View viewCommit;

  @UiThread
  public UpdateTruckProductActivity_ViewBinding(final UpdateTruckProductActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view is not an EditText; the description
    // string only feeds that error message.
    target.etTruck = Utils.findRequiredViewAsType(source, R.id.et_update_truck_product, "field 'etTruck'", EditText.class);
    // The button is looked up once and then used three times: as the activity field, as viewCommit
    // and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.btn_update_truck_product_next, "field 'btnCommit' and method 'onClickCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_update_truck_product_next, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTruckProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTruck = null;
    target.btnCommit = null;

    // Detaching the listener stops the button keeping a reference to the activity through the
    // anonymous listener.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
