/*
 * Binds SearchResultActivity's swipe-refresh layout and recycler view from the given root view,
 * and clears both fields on unbind.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type, and the text names the field in the error.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Unbinding works once, and a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.recyclerView = null;
  }
}
