/*
 * Connects RemoteUnloadListActivity's view fields to the views in its layout and routes both add
 * buttons to onClickAdd. The constructor looks up each view by id and keeps the two clickable
 * views, so unbind can later detach their listeners. unbind then clears every field and may be
 * called only once.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class RemoteUnloadListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private RemoteUnloadListActivity target;

  private View btnAddNowView;

  private View btnListAddView;

  @UiThread
  public RemoteUnloadListActivity_ViewBinding(final RemoteUnloadListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_remote_unload, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_remote_unload_empty, "field 'llEmpty'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_remote_unload_list, "field 'llList'", LinearLayout.class);
    target.btnTotalMoney = Utils.findRequiredViewAsType(source, R.id.btn_remote_unload_total_money, "field 'btnTotalMoney'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_remote_unload_add_now, "field 'btnAddNow' and method 'onClickAdd'");
    target.btnAddNow = Utils.castView(view, R.id.btn_remote_unload_add_now, "field 'btnAddNow'", Button.class);
    btnAddNowView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks, so a quick double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
    // The list's add button runs the same onClickAdd as the add-now button.
    view = Utils.findRequiredView(source, R.id.btn_remote_unload_add, "field 'btnListAdd' and method 'onClickAdd'");
    target.btnListAdd = Utils.castView(view, R.id.btn_remote_unload_add, "field 'btnListAdd'", Button.class);
    btnListAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_remote_unload, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteUnloadListActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmpty = null;
    target.llList = null;
    target.btnTotalMoney = null;
    target.btnAddNow = null;
    target.btnListAdd = null;
    target.srlRefresh = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    btnAddNowView.setOnClickListener(null);
    btnAddNowView = null;
    btnListAddView.setOnClickListener(null);
    btnListAddView = null;
  }
}
