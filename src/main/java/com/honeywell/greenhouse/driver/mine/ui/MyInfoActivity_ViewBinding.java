/*
 * Connects MyInfoActivity to its layout by looking up each view by id in source, casting it to the
 * field's type and storing it into the activity. The three document images get click listeners
 * that call onClickImage, the toolbar icon calls onClickBack and the avatar row calls
 * onClickAvatar, all through DebouncingOnClickListener. unbind clears the activity's fields and
 * detaches these listeners, and it may run only once.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.component.photoview.PhotoView;
import com.honeywell.greenhouse.common.widget.CustomImageView;
import com.honeywell.greenhouse.driver.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private MyInfoActivity target;

  /**
   * Views that got click listeners, kept so that unbind can detach them; the toolbar icon and the
   * avatar row have no field in the activity, so these are the only references to them.
   */
  private View viewId;
  private View viewDriverLicense;
  private View viewIdBack;
  private View viewBack;
  private View viewAvatar;

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.ivMyInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_info_avatar, "field 'ivMyInfoAvatar'", CustomImageView.class);
    target.rvMyInfo = Utils.findRequiredViewAsType(source, R.id.rv_my_info, "field 'rvMyInfo'", RecyclerView.class);
    target.flBigParent = Utils.findRequiredViewAsType(source, R.id.fl_my_info_big_parent, "field 'flBigParent'", FrameLayout.class);
    target.ivBigBg = Utils.findRequiredViewAsType(source, R.id.iv_my_info_bg, "field 'ivBigBg'", ImageView.class);
    target.bigPhotoView = Utils.findRequiredViewAsType(source, R.id.pv_my_info_big, "field 'bigPhotoView'", PhotoView.class);
    // These views are both a field and a click target, so each view is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_my_info_id, "field 'ivId' and method 'onClickImage'");
    target.ivId = Utils.castView(view, R.id.iv_my_info_id, "field 'ivId'", ImageView.class);
    viewId = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap starts only one image load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_info_driver_license, "field 'ivDriverLicense' and method 'onClickImage'");
    target.ivDriverLicense = Utils.castView(view, R.id.iv_my_info_driver_license, "field 'ivDriverLicense'", ImageView.class);
    viewDriverLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_info_id_back, "field 'ivIdBack' and method 'onClickImage'");
    target.ivIdBack = Utils.castView(view, R.id.iv_my_info_id_back, "field 'ivIdBack'", ImageView.class);
    viewIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_navi_icon, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_avatar, "method 'onClickAvatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity drops its view references.
    target.ivMyInfoAvatar = null;
    target.rvMyInfo = null;
    target.flBigParent = null;
    target.ivBigBg = null;
    target.bigPhotoView = null;
    target.ivId = null;
    target.ivDriverLicense = null;
    target.tvTitle = null;
    target.ivIdBack = null;

    // Removes each listener so that the views no longer hold on to the old target.
    viewId.setOnClickListener(null);
    viewId = null;
    viewDriverLicense.setOnClickListener(null);
    viewDriverLicense = null;
    viewIdBack.setOnClickListener(null);
    viewIdBack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
