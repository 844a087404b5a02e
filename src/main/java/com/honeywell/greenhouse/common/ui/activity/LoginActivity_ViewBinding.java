/*
 * Connects LoginActivity's annotated fields and handlers to views found under a source view. The
 * constructor looks up each required id, casts it into the target's field, and installs a touch
 * listener or a debounced click listener that forwards to the matching activity method. Every view
 * that gets a listener is kept, so unbind can detach it later. unbind nulls the target's fields,
 * removes those listeners and drops the views. It works once: a second call throws
 * IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These keep only the views that carry listeners. Views bound purely to fields, such as the
     * logo, are not held here.
     */
    private View phoneView;
    private View passwordView;
    private View loginButtonView;
    private View registerView;
    private View countryView;
    private View forgetPwdView;

    /**
     * The lint suppression covers touch listeners set without a performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'editTextPhone' and method 'onTouchPhone'");
        target.editTextPhone = Utils.castView(view, R.id.et_login_phone, "field 'editTextPhone'", EditText.class);
        phoneView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The handler's return value is passed back, so its false leaves the event to the
                // EditText.
                return target.onTouchPhone(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_login_password, "field 'editTextPwd' and method 'onTouchPwd'");
        target.editTextPwd = Utils.castView(view, R.id.et_login_password, "field 'editTextPwd'", EditText.class);
        passwordView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchPwd(v, event);
            }
        });
        target.textViewCode = Utils.findRequiredViewAsType(source, R.id.tv_login_country_code, "field 'textViewCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'buttonLogin' and method 'onClickLogin'");
        target.buttonLogin = Utils.castView(view, R.id.btn_login_login, "field 'buttonLogin'", Button.class);
        loginButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap runs onClickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_new, "field 'tvRegister' and method 'onClickNew'");
        target.tvRegister = Utils.castView(view, R.id.tv_login_new, "field 'tvRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNew();
            }
        });
        target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_login_logo, "field 'llLogo'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvName'", TextView.class);
        target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
        target.llCompanyCode = Utils.findRequiredViewAsType(source, R.id.ll_login_company_code, "field 'llCompanyCode'", LinearLayout.class);
        // The country row and the forget-password link are bound only to methods, not to fields.
        view = Utils.findRequiredView(source, R.id.rl_login_country, "method 'onClickCountry'");
        countryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onClickForget'");
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForget();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first makes any later call hit the guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextPhone = null;
        target.editTextPwd = null;
        target.textViewCode = null;
        target.buttonLogin = null;
        target.ivLogo = null;
        target.tvRegister = null;
        target.llLogo = null;
        target.tvName = null;
        target.etCompanyCode = null;
        target.llCompanyCode = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        phoneView.setOnTouchListener(null);
        phoneView = null;
        passwordView.setOnTouchListener(null);
        passwordView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        countryView.setOnClickListener(null);
        countryView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
    }
}
