/*
 * Connects ResetPwdActivity's password field and done button to its layout, forwarding touches on
 * the field to onTouchPwd and clicks on the button to onClickDone. The constructor keeps both
 * views so unbind can remove their listeners and clear the fields, and a second unbind throws.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View editTextPwdView;

  private View buttonDoneView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // EditText. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_reset_pwd_password, "field 'editTextPwd' and method 'onTouchPwd'");
    target.editTextPwd = Utils.castView(view, R.id.et_reset_pwd_password, "field 'editTextPwd'", EditText.class);
    editTextPwdView = view;
    // A plain, undebounced touch listener passes back onTouchPwd's result, so its false lets the
    // field handle the touch too.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchPwd(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd_done, "field 'buttonDone' and method 'onClickDone'");
    target.buttonDone = Utils.castView(view, R.id.btn_reset_pwd_done, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    // Debounced, so a double tap on done before clicks are re-enabled submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPwd = null;
    target.buttonDone = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    editTextPwdView.setOnTouchListener(null);
    editTextPwdView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
