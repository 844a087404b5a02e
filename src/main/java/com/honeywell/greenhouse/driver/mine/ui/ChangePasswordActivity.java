/*
 * Screen for changing the password. On submit it checks the new password locally and only then
 * sends the old and new passwords to the server. A loading indicator shows during the request,
 * errors appear as a toast, and the screen closes on success.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

/**
 * 修改密码: 原密码 + 新密码
 */
public class ChangePasswordActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setToolbarTitle(getString(R.string.mine_change_password));
        final EditText etOld = findViewById(R.id.et_change_password_old);
        final EditText etNew = findViewById(R.id.et_change_password_new);
        findViewById(R.id.btn_change_password_submit).setOnClickListener(v -> {
            String password = etNew.getText().toString();
            // Requires 8 to 20 characters with at least one letter and one digit. The first
            // lookahead rejects input with no letter and the second input with no digit, so
            // abcd1234 passes and 12345678 fails.
            if (!RegexUtils.matches("^(?![^a-zA-Z]+$)(?!\\D+$).{8,20}$", password)) {
                showToast(getString(R.string.common_password_risk));
                return;
            }
            // Checked separately because the length pattern's dot accepts spaces and emoji.
            if (RegexUtils.containsEmoji(password) || RegexUtils.containsSpace(password)) {
                showToast(getString(R.string.common_password_illegal));
                return;
            }
            // The old password is sent as typed, with no local check, so only the server judges
            // it.
            HttpUtils.getInstance().resetPassword(etOld.getText().toString(), password, new BaseObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    showToast(getString(R.string.common_set_pwd_success));
                    // Closes only on success; after an error the screen stays open with the
                    // entered text.
                    finish();
                }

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
            });
        });
    }
}
