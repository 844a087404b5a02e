/*
 * Wires SourceFragment's layout to its view fields and click handlers on construction, and undoes
 * that wiring in unbind. Each view is looked up as required in the given root. The five clickable
 * views are also kept in private fields so unbind can detach their listeners. Clicks go through
 * debouncing listeners to the fragment's onClick methods. unbind may run only once after
 * construction; a second call throws.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class SourceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SourceFragment target;

  /**
   * This and the next four view fields exist only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View viewOriginal;

  private View viewDest;

  private View viewLength;

  private View viewType;

  private View viewNewHint;

  @UiThread
  public SourceFragment_ViewBinding(final SourceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports the description string when the id is absent from the layout, so a
    // renamed id fails here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.tv_fg_source_original, "field 'tvOriginal' and method 'onClickOriginal'");
    target.tvOriginal = Utils.castView(view, R.id.tv_fg_source_original, "field 'tvOriginal'", TextView.class);
    viewOriginal = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onClickOriginal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOriginal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_source_dest, "field 'tvDest' and method 'onClickDest'");
    target.tvDest = Utils.castView(view, R.id.tv_fg_source_dest, "field 'tvDest'", TextView.class);
    viewDest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_source_length, "field 'tvLength' and method 'onClickLengths'");
    target.tvLength = Utils.castView(view, R.id.tv_fg_source_length, "field 'tvLength'", TextView.class);
    viewLength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLengths();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fg_source_type, "field 'tvType' and method 'onClickType'");
    target.tvType = Utils.castView(view, R.id.tv_fg_source_type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickType();
      }
    });
    // These three views get fields but no click handler, so no view reference is kept for them.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_fg_source, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_source, "field 'recyclerView'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_fg_source_all, "field 'llAll'", LinearLayout.class);
    // The new-items hint is both a text field and a tap target that triggers onClickRefresh.
    view = Utils.findRequiredView(source, R.id.tv_fg_source_new_hint, "field 'tvNewHint' and method 'onClickRefresh'");
    target.tvNewHint = Utils.castView(view, R.id.tv_fg_source_new_hint, "field 'tvNewHint'", TextView.class);
    viewNewHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRefresh();
      }
    });
  }

  /**
   * Reverses the constructor. It clears the target first so a second call throws. It then nulls
   * every fragment view field and detaches each saved listener so the views stop calling into the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginal = null;
    target.tvDest = null;
    target.tvLength = null;
    target.tvType = null;
    target.srlRefresh = null;
    target.recyclerView = null;
    target.llAll = null;
    target.tvNewHint = null;

    // Listeners are removed through the saved views because the fragment's own fields were already
    // nulled above.
    viewOriginal.setOnClickListener(null);
    viewOriginal = null;
    viewDest.setOnClickListener(null);
    viewDest = null;
    viewLength.setOnClickListener(null);
    viewLength = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewNewHint.setOnClickListener(null);
    viewNewHint = null;
  }
}
