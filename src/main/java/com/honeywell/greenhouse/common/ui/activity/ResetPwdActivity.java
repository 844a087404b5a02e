/*
 * Lets the user type a new password, checks it locally and submits it for the phone number held in
 * BaseConfig. onCreate marks the window secure, adds a text watcher that shows the visibility icon
 * only while the field has text, and creates the SetPasswordPresenter. onClickDone validates the
 * text and sends findPwd with the presenter's verifyCode. A touch on the icon switches between
 * plain and masked text. onScanComplete opens the screen in BaseConfig.findPwdJump and resets that
 * target to LoginActivity.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.account.PasswordResetCallback;
import com.honeywell.greenhouse.common.account.SetPasswordPresenter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.mvp.contract.ScanContract;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;

/**
 * This is activity for reset password.
 * If the password format is correct, the new password is submitted.
 * Otherwise give right message.
 */
public class ResetPwdActivity extends ToolbarBaseActivity<SetPasswordPresenter>
        implements ScanContract.ScanView {

    @BindView(R.id.btn_reset_pwd_done)
    protected Button buttonDone;
    @BindView(R.id.et_reset_pwd_password)
    protected EditText editTextPwd;

    /**
     * Whether the password is shown in plain text. The value is mirrored into the field's selected
     * state, which the selector icon reads.
     */
    private boolean passwordVisible = false;
    /**
     * The field's right-hand icon, null while the field is empty.
     */
    Drawable clearIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to guard safety
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.common_activity_reset_pwd);

        setToolbarTitle(getString(R.string.common_reset_password));

        // set invisible by default
        editTextPwd.setSelected(passwordVisible);

        // enable or disable the visible button
        editTextPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new drawable is loaded on each change and given bounds from its minimum size,
                // because setCompoundDrawables does not draw a drawable whose bounds are unset.
                clearIcon = TextUtils.isEmpty(s) ? null :
                        getResources().getDrawable(R.drawable.visibility_selector);

                if (clearIcon != null) {
                    clearIcon.setBounds(0, 0, clearIcon.getMinimumWidth(), clearIcon.getMinimumHeight());
                }

                editTextPwd.setCompoundDrawables(null, null, clearIcon, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // set button enable
        buttonDone.setEnabled(true);

        presenter = new SetPasswordPresenter(context, this);
    }

    @OnClick(R.id.btn_reset_pwd_done)
    void onClickDone() {
        // check the password strength and format
        if (editTextPwd.getText().length() < 8) {
            // Text shorter than 8 characters fails here, before the pattern runs, with the same
            // risk message.
            ToastUtils.show(getString(R.string.common_password_risk));
        } else if (!RegexUtils.matches("^(?![^a-zA-Z]+$)(?!\\D+$).{8,20}$", editTextPwd.getText().toString())) {
            // The pattern requires 8 to 20 characters with at least one letter and at least one
            // digit. abc12345 passes, abcdefgh fails for lacking a digit, and 21 characters fail
            // on length.
            ToastUtils.show(getString(R.string.common_password_risk));
        } else if (RegexUtils.containsEmoji(editTextPwd.getText().toString()) ||
                RegexUtils.containsSpace(editTextPwd.getText().toString())) {
            // Emoji or spaces get their own illegal-character message, checked only after the
            // strength rules pass.
            ToastUtils.show(getString(R.string.common_password_illegal));
        } else {
            // The request uses the nation code and phone number from BaseConfig and the
            // verification code stored on the presenter. The callback is registered with the
            // presenter's subscriptions.
            SetPasswordPresenter presenter = this.presenter;
            String nationCode = BaseConfig.nationCode;
            String phoneNum = BaseConfig.phoneNum;
            String password = editTextPwd.getText().toString();
            RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
            String verifyCode = presenter.verifyCode;
            PasswordResetCallback callback = new PasswordResetCallback(presenter);
            retrofitHelper.findPwd(nationCode, phoneNum, password, verifyCode, callback);
            presenter.addSubscription(callback);
        }
    }

    /**
     * Toggle whether to show text in password edittext
     */
    @OnTouch(R.id.et_reset_pwd_password)
    boolean onTouchPwd(View v, MotionEvent event) {
        // Index 2 is the right-hand compound drawable, which is present only while the field has
        // text.
        Drawable drawable = editTextPwd.getCompoundDrawables()[2];
        if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release over the icon counts. With width 600, right padding 20 and an icon 48
            // wide, x must be greater than 532.
            if (event.getX() > editTextPwd.getWidth() - editTextPwd.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                passwordVisible = !passwordVisible;

                editTextPwd.setSelected(passwordVisible);

                if (passwordVisible) {
                    // if selected, show the password
                    editTextPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // if not selected, hide the password
                    editTextPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                editTextPwd.postInvalidate();
            }
        }
        // Returning false lets the field's own touch handling run as well.
        return false;
    }

    @Override
    public void onScanComplete() {
        // Opens the screen that BaseConfig.findPwdJump names, then restores LoginActivity as the
        // default so a later visit does not reuse this target.
        ActivityUtils.startActivity(this, BaseConfig.findPwdJump);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        // reset to default
        BaseConfig.findPwdJump = LoginActivity.class;
    }
}
