/*
 * Changes the logged-in user's phone number in two server steps. First the code sent to the
 * current number is verified; only then is the change submitted with the new number, both codes
 * and the stored nation code. Each send button requests a code for its own number and, on success,
 * starts its own SendCodeTimer; onDestroy cancels both timers. Step supplies the shared error
 * toast and loading indicator for every request. After a successful change the user is logged out
 * and the task is replaced by the login screen.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.ui.activity.LoginActivity;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.common.widget.SendCodeTimer;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

/**
 * 更换手机号: 原手机号和新手机号各收一条验证码, 更换后重新登录
 */
public class ChangePhone2Activity extends ToolbarBaseActivity {

    private EditText etOldCode;
    private EditText etNewPhone;
    private EditText etNewCode;
    private SendCodeTimer oldTimer;
    private SendCodeTimer newTimer;
    /**
     * Read once from the current user in onCreate and reused for every request.
     */
    private String nationCode;
    private String oldPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setToolbarTitle(getString(R.string.mine_phone));
        nationCode = UserManager.getInstance().getUser().getNation_code();
        oldPhone = UserManager.getInstance().getUser().getMob_no();
        ((TextView) findViewById(R.id.tv_change_phone_old)).setText(getString(R.string.mine_phone) + " " + oldPhone);
        etOldCode = findViewById(R.id.et_change_phone_old_code);
        etNewPhone = findViewById(R.id.et_change_phone_new);
        etNewCode = findViewById(R.id.et_change_phone_new_code);
        oldTimer = new SendCodeTimer((Button) findViewById(R.id.btn_change_phone_old_send));
        newTimer = new SendCodeTimer((Button) findViewById(R.id.btn_change_phone_new_send));
        // The current number comes from the stored user, so it gets no format check.
        findViewById(R.id.btn_change_phone_old_send).setOnClickListener(v -> sendCode(oldPhone, false, oldTimer));
        findViewById(R.id.btn_change_phone_new_send).setOnClickListener(v -> {
            // The new number must pass the format check before a code is requested for it.
            if (checkNewPhone()) {
                sendCode(etNewPhone.getText().toString(), true, newTimer);
            }
        });
        findViewById(R.id.btn_change_phone_submit).setOnClickListener(v -> onClickSubmit());
    }

    private boolean checkNewPhone() {
        // Accepts exactly eleven digits starting with 1, so a ten-digit entry or one starting with
        // 2 fails.
        if (!RegexUtils.matches("^[1]\\d{10}$", etNewPhone.getText().toString())) {
            showToast(getString(R.string.common_wrong_phone_format));
            return false;
        }
        return true;
    }

    /**
     * changeNumber is false when the old-number button calls this and true when the new-number
     * button does.
     */
    private void sendCode(String phone, boolean changeNumber, final SendCodeTimer timer) {
        HttpUtils.getInstance().getVerifyCode(nationCode, phone, changeNumber, new Step() {
            @Override
            public void onNext(Object o) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the timer idle.
                timer.start();
                showToast(getString(R.string.common_code_send_finish));
            }
        });
    }

    /**
     * 先校验原手机号的验证码, 再提交更换
     */
    private void onClickSubmit() {
        // Checked again because the new number can be edited after its code was sent.
        if (!checkNewPhone()) {
            return;
        }
        final String oldCode = etOldCode.getText().toString();
        // false matches the flag used when this code was sent to the current number.
        HttpUtils.getInstance().checkVerifyCode(nationCode, oldPhone, oldCode, false, new Step() {
            @Override
            public void onNext(Object o) {
                // Runs only when the old code is accepted, so a wrong old code stops the flow
                // before the change is submitted.
                HttpUtils.getInstance().changePhoneNum(nationCode, etNewPhone.getText().toString(), oldCode,
                        etNewCode.getText().toString(), new Step() {
                            @Override
                            public void onNext(Object o) {
                                showToast(getString(R.string.common_change_phone_success));
                                // The local session is cleared before the login screen opens.
                                UserManager.getInstance().logout();
                                Intent intent = new Intent(ChangePhone2Activity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK discards every activity in the task, so
                                // Back cannot return to the signed-in screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops both countdowns so neither keeps running once the screen is gone.
        oldTimer.cancel();
        newTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shared base for every request on this screen. Subclasses supply only onNext, errors become
     * toasts, and the loading indicator brackets each call.
     */
    private abstract class Step extends BaseObserver<Object> {
        @Override
        public void onError(ResponseThrowable e) {
            showToast(e.getMessage());
        }

        @Override
        public void showDialog() {
            showLoading(getString(R.string.common_loading));
        }

        @Override
        public void hideDialog() {
            hideLoading();
        }
    }
}
