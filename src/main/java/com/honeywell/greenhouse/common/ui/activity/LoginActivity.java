/*
 * Shows the login screen and sends the entered phone number, password, country code and company
 * code through RetrofitHelper.login. The LoginCallback for that request is registered on the
 * LoginPresenter with addSubscribe. onCreate adapts the views to BaseConfig.APP_TYPE, restores the
 * saved phone number and attaches text watchers that manage the right-hand icons the touch
 * handlers test against. It then requests storage permission. Either outcome of that request runs
 * initAfterPermission. When the permission is held, that method checks for an upgrade, copies the
 * bundled city list to disk if it is absent, and fetches a newer list when the reported adcode
 * version is higher than the stored one.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.account.CityListLoadCallback;
import com.honeywell.greenhouse.common.account.LoginCallback;
import com.honeywell.greenhouse.common.account.LoginPresenter;
import com.honeywell.greenhouse.common.mvp.contract.ShareContract;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.component.upgrade.AppUpgradeManager;
import com.honeywell.greenhouse.common.component.upgrade.support.UpgradeManager;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.NormalConst;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.common.utils.StatusBarUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * As the share view, onShareClick opens BaseConfig.mainActivity and closes the login screen, but
 * only when that class has been set.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ShareContract.ShareView {

    @BindView(R2.id.et_login_phone)
    protected EditText editTextPhone;
    @BindView(R2.id.et_login_password)
    protected EditText editTextPwd;
    @BindView(R2.id.et_company_code)
    protected EditText etCompanyCode;
    @BindView(R2.id.tv_login_country_code)
    protected TextView textViewCode;
    @BindView(R2.id.btn_login_login)
    protected Button buttonLogin;
    @BindView(R2.id.iv_login_logo)
    protected ImageView ivLogo;
    @BindView(R2.id.ll_login_logo)
    protected LinearLayout llLogo;
    @BindView(R2.id.ll_login_company_code)
    protected LinearLayout llCompanyCode;
    @BindView(R2.id.tv_login_name)
    protected TextView tvName;

    @BindView(R2.id.tv_login_new)
    protected TextView tvRegister;

    /**
     * 密码可见的TAG
     */
    private boolean passwordVisible = false;

    /**
     * 眼睛
     */
    Drawable passwordToggleDrawable;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // FLAG_SECURE makes the system block screenshots and screen recordings of this window and
        // blank it in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.common_activity_login);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.commonWhite));

        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. The returned Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        // 设置注册的颜色
        tvRegister.setText(MoneyFormatter.format(R.string.common_login_reigster, new int[]{R.string.common_splash_register}));

        // App type 1 hides the register link; any other value shows it.
        if (BaseConfig.APP_TYPE == 1) {
            tvRegister.setVisibility(View.GONE);
        } else {
            tvRegister.setVisibility(View.VISIBLE);
        }

        // 不同的app加载不同的显示名字
        if (BaseConfig.APP_TYPE == 1) {
            tvName.setText(getString(R.string.cargo_app_name));
            // For app type 1 the company-code field is prefilled with a fixed code. Other types
            // leave it empty, and onClickLogin then sends an empty string.
            etCompanyCode.setText("honey");
        } else {
            tvName.setText(getString(R.string.driver_app_name));
        }

        // 判断logo显示的位置
        boolean loginSplash = getIntent().getBooleanExtra("loginSplash", false);
        // Both branches move the logo up by the y50 dimension and keep it there through
        // setFillAfter. Arriving from the splash animates the move over 500 ms. Otherwise the
        // duration is 0, so the logo appears in its final place at once.
        if (loginSplash) {
            TranslateAnimation logoMove = new TranslateAnimation(0, 0, 0, -getResources().getDimension(R.dimen.y50));
            logoMove.setDuration(500);
            logoMove.setFillAfter(true);
            llLogo.startAnimation(logoMove);
        } else {
            TranslateAnimation logoMove = new TranslateAnimation(0, 0, 0, -getResources().getDimension(R.dimen.y50));
            logoMove.setDuration(0);
            logoMove.setFillAfter(true);
            llLogo.startAnimation(logoMove);
        }

        // 判断是登出的情况
        boolean overdue = getIntent().getBooleanExtra("loginOverdue", false);
        String message = getIntent().getStringExtra("loginMessage");
        // The message comes from the same intent and is shown only when loginOverdue is true.
        if (overdue) {
            ToastUtils.show(message);
        }

        editTextPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 设置图标
                Drawable deleteImg = TextUtils.isEmpty(s) ? null : getResources().getDrawable(R.drawable.ic_fromto_delete);
                // An empty field gives a null right drawable, which removes the clear icon and
                // makes onTouchPhone ignore touches.
                if (deleteImg != null) {
                    deleteImg.setBounds(0, 0, deleteImg.getMinimumWidth(), deleteImg.getMinimumHeight());
                }

                Drawable phone = getResources().getDrawable(R.drawable.ic_phone_gray);
                if (phone != null) {
                    phone.setBounds(0, 0, phone.getMinimumWidth(), phone.getMinimumHeight());
                }

                // setCompoundDrawables draws with the bounds already set, so each drawable gets
                // bounds from its minimum size first. The left slot always keeps the phone icon,
                // and the right slot switches between the delete icon and null.
                editTextPhone.setCompoundDrawables(phone, null, deleteImg, null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTextPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 设置图标
                passwordToggleDrawable = TextUtils.isEmpty(s) ? null : getResources().getDrawable(R.drawable.visibility_selector);
                if (passwordToggleDrawable != null) {
                    passwordToggleDrawable.setBounds(0, 0, passwordToggleDrawable.getMinimumWidth(), passwordToggleDrawable.getMinimumHeight());
                }

                Drawable lock = getResources().getDrawable(R.drawable.ic_lock);
                if (lock != null) {
                    lock.setBounds(0, 0, lock.getMinimumWidth(), lock.getMinimumHeight());
                }

                // The lock stays on the left. The right slot is the icon that onTouchPwd
                // hit-tests, so an empty field disables the visibility toggle.
                editTextPwd.setCompoundDrawables(lock, null, passwordToggleDrawable, null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 设置手机号码的显示
        String phone = (String) PreferenceUtils.get("phone", "");
        editTextPhone.setText(phone);
        // Puts the cursor after the restored number. phone.length() is always a valid index,
        // because the preference default is an empty string.
        editTextPhone.setSelection(phone.length());

        // The presenter must exist before the permission callbacks run, because
        // initAfterPermission reads presenter.context.
        presenter = new LoginPresenter(context, this);

        // Granted and denied both call initAfterPermission, which checks the permission again
        // itself. A denial therefore ends in a toast instead of the upgrade and city-list work.
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils
                .PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Logger.d("onPermissionGranted");
                initAfterPermission();
            }

            @Override
            public void onPermissionDenied() {
                initAfterPermission();
            }
        });
        // 清除原先的缓存
        WebStorage.getInstance().deleteAllData();
    }

    @OnClick(R2.id.rl_login_country)
    void onClickCountry() {
        // The request code is 0, but onActivityResult does not check it. It reads the code extra
        // from any result that carries data.
        startActivityForResult(new Intent(context, ChooseCountryActivity.class), 0);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R2.id.tv_login_forget_pwd)
    void onClickForget() {
        // Stores LoginActivity in the shared static BaseConfig.findPwdJump, then opens
        // GetSmsActivity with register=false. onClickNew opens the same screen with no bundle.
        BaseConfig.findPwdJump = LoginActivity.class;
        Bundle bundle = new Bundle();
        bundle.putBoolean("register", false);
        ActivityUtils.startActivityWithAnim(bundle, this, GetSmsActivity.class, R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R2.id.tv_login_new)
    void onClickNew() {
        ActivityUtils.launchActivity(this, GetSmsActivity.class, false);
    }

    @OnClick(R2.id.btn_login_login)
    void onClickLogin() {
        String phone = editTextPhone.getText().toString();
        // The checks run in order, and the first failure shows its toast and returns. 13812345678
        // passes. A 10-digit number fails the length check. 23812345678 fails the pattern, which
        // needs a leading 1 followed by exactly 10 more digits, so 12 digits also fail. A password
        // shorter than 8 characters is rejected.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showResource(R.string.common_phone_empty);
            return;
        }

        if (!RegexUtils.matches("^[1]\\d{10}$", phone)) {
            ToastUtils.showResource(R.string.common_wrong_phone_format);
            return;
        }

        if (editTextPwd.getText().length() < 8) {
            ToastUtils.showResource(R.string.common_password_risk);
            return;
        }

        String companyCode = etCompanyCode.getText().toString();
        if (TextUtils.isEmpty(companyCode)) {
            companyCode = "";
        }

        LoginPresenter loginPresenter = presenter;
        // The country code is whatever text textViewCode shows, as set by onActivityResult.
        String countryCode = textViewCode.getText().toString();
        String phoneNumber = editTextPhone.getText().toString();
        String password = editTextPwd.getText().toString();
        RetrofitHelper helper = RetrofitHelper.getInstance();
        // The callback is built with the presenter and the phone number, passed to the request,
        // and then added to the presenter's subscriptions.
        LoginCallback loginObserver = new LoginCallback(loginPresenter, phoneNumber);
        helper.login(countryCode, phoneNumber, password, companyCode, loginObserver);
        loginPresenter.addSubscribe(loginObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with data updates the country code, so backing out leaves the previous
        // code. The code is trimmed before it is shown.
        if (data != null) {
            String code = data.getStringExtra("code").trim();
            textViewCode.setText(code);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareClick() {
        if (BaseConfig.mainActivity != null) {
            ActivityUtils.startActivity(this, BaseConfig.mainActivity);
            finish();
        }
    }

    @OnTouch(R2.id.et_login_password)
    boolean onTouchPwd(View v, MotionEvent event) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the visibility
        // toggle installed by the password watcher.
        final Drawable rightIcon = editTextPwd.getCompoundDrawables()[2]; // 右侧图片
        if (rightIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit test accepts touches right of width minus paddingRight minus the icon
                // width. With width 600, padding 20 and a 48-pixel icon, any release with x above
                // 532 toggles.
                if (event.getX() > editTextPwd.getWidth() - editTextPwd.getPaddingRight() - rightIcon.getIntrinsicWidth()) {// 点击右侧图片
                    // 反转可见性TAG
                    passwordVisible = !passwordVisible;
                    // The selected state feeds the toggle icon's selector.
                    // HideReturnsTransformationMethod shows the plain text, and
                    // PasswordTransformationMethod masks it again.
                    editTextPwd.setSelected(passwordVisible);
                    if (passwordVisible) {
                        editTextPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        editTextPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    editTextPwd.postInvalidate();
                }
            }
        }
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        return false;
    }

    @OnTouch(R2.id.et_login_phone)
    boolean onTouchPhone(View v, MotionEvent event) {
        final Drawable rightIcon = editTextPhone.getCompoundDrawables()[2]; // 右侧图片
        if (rightIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() > editTextPhone.getWidth() - editTextPhone.getPaddingRight() - rightIcon.getIntrinsicWidth()) {
                    // 删除手机号
                    editTextPhone.setText("");
                }
            }
        }
        return false;
    }

    // 有存储权限时检查升级并准备城市数据
    private void initAfterPermission() {
        // Without write-storage permission only a toast is shown. No upgrade check and no city
        // data handling happen.
        if (!PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.showResource(R.string.common_permission_storage1);
        } else {
            AppUpgradeManager.getInstance().checkUpgrade();
            LoginPresenter loginPresenter = presenter;
            // The bundled city.json asset is copied only when no file exists at CITY_LIST_PATH. An
            // IOException is only logged.
            if (!new File(NormalConst.CITY_LIST_PATH).exists()) {
                try {
                    FileUtils.writeFile(NormalConst.CITY_LIST_PATH, loginPresenter.context.getAssets().open("city.json"));
                } catch (IOException e) {
                    Logger.d(e);
                }
            }
            // The stored adcode version defaults to 0. For example, a stored 3 with a reported 4
            // downloads the list, while a stored 4 with a reported 4 calls saveCityList with null.
            int currentVersion = (Integer) PreferenceUtils.get("currentAdcodeVersion", 0);
            if (UpgradeManager.getInstance().getVersionInfo().getAdcode_verison_code() > currentVersion) {
                RetrofitHelper.getInstance().getChinaCityList(new CityListLoadCallback(loginPresenter));
            } else {
                LoginPresenter.saveCityList(null);
            }
        }
    }
}
