/*
 * Binds MineFragment's views and click handlers from its inflated layout through ButterKnife's
 * Utils helpers, and releases them in unbind. Each lookup fails with an exception if the id is
 * missing or the view has the wrong type. Debounced listeners call onClickCommit and onClickInfo.
 * Both clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View commitView;

  private View authenticationView;
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivNormalAvatar = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_normal_avatar, "field 'ivNormalAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_normal_name, "field 'tvName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_normal_attr, "field 'tvAttr'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_status, "field 'tvStatus'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_fg_mime, "field 'gridView'", GridView.class);
    // The commit button is both a bound field and a click target, so it is found once as a View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_fg_mime_commit, "field 'btnCommit' and method 'onClickCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_fg_mime_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommit();
      }
    });
    target.tvCaStatus = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_ca_status, "field 'tvCaStatus'", TextView.class);
    // The authentication layout has no field in the fragment, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_fg_mine_authentication, "method 'onClickInfo'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, so unbind may run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment no longer holds the layout's views.
    target.ivNormalAvatar = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvStatus = null;
    target.gridView = null;
    target.btnCommit = null;
    target.tvCaStatus = null;

    commitView.setOnClickListener(null);
    commitView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
  }
}
