/*
 * Connects SetPwdActivity's annotated fields and handlers to its views. The constructor looks up
 * each required view by id, casts it into the matching activity field and attaches a listener that
 * forwards to the activity method. Each view is also kept in a private field so unbind can detach
 * its listener after clearing the activity's fields. unbind may run only once per binding.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which uses that null to detect a second call.
   */
  private SetPwdActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still has to remove
   * the listeners afterwards.
   */
  private View editTextPwdView;
  private View imageViewCheckView;
  private View textViewPolicyView;
  private View buttonRegisterView;
  private View editTextTypeView;
  private View etRecommendView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    target.layoutType = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd_type_layout, "field 'layoutType'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_set_pwd_password, "field 'editTextPwd' and method 'onTouchPwd'");
    target.editTextPwd = Utils.castView(view, R.id.et_set_pwd_password, "field 'editTextPwd'", EditText.class);
    editTextPwdView = view;
    // The handler's boolean is returned unchanged, so onTouchPwd returning false leaves the event
    // to the EditText.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchPwd(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_pwd_check, "field 'imageViewCheck' and method 'onClickCheck'");
    target.imageViewCheck = Utils.castView(view, R.id.iv_set_pwd_check, "field 'imageViewCheck'", ImageView.class);
    imageViewCheckView = view;
    // Every click binding uses DebouncingOnClickListener, so a further click arriving before the
    // next frame after one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_pwd_policy, "field 'textViewPolicy' and method 'onClickPolicy'");
    target.textViewPolicy = Utils.castView(view, R.id.tv_set_pwd_policy, "field 'textViewPolicy'", TextView.class);
    textViewPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_pwd_register, "field 'buttonRegister' and method 'onClickNext'");
    target.buttonRegister = Utils.castView(view, R.id.btn_set_pwd_register, "field 'buttonRegister'", Button.class);
    buttonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_set_pwd_type, "field 'editTextType' and method 'onClickType'");
    target.editTextType = Utils.castView(view, R.id.et_set_pwd_type, "field 'editTextType'", EditText.class);
    editTextTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_set_pwd_recommend, "field 'etRecommend' and method 'clickSelectRecommender'");
    target.etRecommend = Utils.castView(view, R.id.et_set_pwd_recommend, "field 'etRecommend'", EditText.class);
    etRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectRecommender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind throws here instead of reaching the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutType = null;
    target.editTextPwd = null;
    target.imageViewCheck = null;
    target.textViewPolicy = null;
    target.buttonRegister = null;
    target.editTextType = null;
    target.etRecommend = null;

    // Listeners are detached only after the activity's fields are cleared; the stored view
    // references make that possible.
    editTextPwdView.setOnTouchListener(null);
    editTextPwdView = null;
    imageViewCheckView.setOnClickListener(null);
    imageViewCheckView = null;
    textViewPolicyView.setOnClickListener(null);
    textViewPolicyView = null;
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    editTextTypeView.setOnClickListener(null);
    editTextTypeView = null;
    etRecommendView.setOnClickListener(null);
    etRecommendView = null;
  }
}
