/*
 * Phone verification screen for registration or password reset, chosen by the "register" extra,
 * which defaults to true. Send checks the number and requests a code through RetrofitHelper with a
 * send or resend callback. onExportStart, the sent callback, sets codeSent and starts the
 * countdown. Next checks the number and code and verifies the code with a callback tied to
 * PhoneBindPresenter. onHarvestRefresh then opens SetPwdActivity or ResetPwdActivity. Each
 * request's observer is added to its presenter's disposables, and bindPresenter is detached here
 * in onDestroy.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.account.VerifyCodeCheckCallback;
import com.honeywell.greenhouse.common.account.VerifyCodeSendCallback;
import com.honeywell.greenhouse.common.account.VerifyCodeResendCallback;
import com.honeywell.greenhouse.common.account.PhoneBindPresenter;
import com.honeywell.greenhouse.common.account.VerifyCodePresenter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.mvp.contract.ExportContract;
import com.honeywell.greenhouse.common.mvp.contract.HarvestContract;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.SendCodeTimer;

/**
 * 获取并校验短信验证码(注册 / 找回密码), 通过后进入设置密码页
 */
public class GetSmsActivity extends ToolbarBaseActivity<VerifyCodePresenter>
        implements ExportContract.ExportView, HarvestContract.HarvestView {

    private TextView tvCode;
    private EditText etPhone;
    private EditText etCode;
    private SendCodeTimer timer;
    private PhoneBindPresenter bindPresenter;
    private boolean register;
    private boolean codeSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_get_sms);
        register = getIntent().getBooleanExtra("register", true);
        setToolbarTitle(getString(register ? R.string.common_splash_register : R.string.common_reset_password));
        tvCode = findViewById(R.id.tv_get_sms_country_code);
        etPhone = findViewById(R.id.et_get_sms_phone);
        etCode = findViewById(R.id.et_get_sms_code);
        timer = new SendCodeTimer((Button) findViewById(R.id.btn_get_sms_send));
        presenter = new VerifyCodePresenter(context, this);
        bindPresenter = new PhoneBindPresenter(context, this);
        tvCode.setOnClickListener(v -> startActivityForResult(new Intent(context, ChooseCountryActivity.class), 0));
        findViewById(R.id.btn_get_sms_send).setOnClickListener(v -> onClickSend());
        findViewById(R.id.btn_get_sms_next).setOnClickListener(v -> onClickNext());
    }

    /**
     * Input that is empty or shorter than 11 characters gets the empty-number message; anything
     * else must be exactly 11 digits starting with 1. For example, a 10-digit input fails the
     * length test, while an 11-digit input starting with 2 or a 12-digit input fails the regex.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showResource(R.string.common_phone_empty);
            return false;
        }
        if (!RegexUtils.matches("^[1]\\d{10}$", phone)) {
            ToastUtils.showResource(R.string.common_wrong_phone_format);
            return false;
        }
        return true;
    }

    void onClickSend() {
        String phone = etPhone.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        // 首次发送成功后开始倒计时, 重发时直接倒计时
        BaseObserver observer = codeSent ? new VerifyCodeResendCallback(presenter) : new VerifyCodeSendCallback(presenter);
        if (codeSent) {
            timer.start();
        }
        // The displayed country code and the register flag are sent along with the number.
        RetrofitHelper.getInstance().getVerifyCode(tvCode.getText().toString(), phone, register, observer);
        presenter.addDisposable(observer);
    }

    void onClickNext() {
        String phone = etPhone.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtils.showResource(R.string.common_code_empty);
            return;
        }
        // This callback is tied to bindPresenter, not presenter, so bindPresenter tracks it and
        // onDestroy detaches it explicitly.
        VerifyCodeCheckCallback observer = new VerifyCodeCheckCallback(bindPresenter, tvCode.getText().toString(), phone);
        RetrofitHelper.getInstance().checkVerifyCode(tvCode.getText().toString(), phone, etCode.getText().toString(), observer);
        bindPresenter.addDisposable(observer);
    }

    @Override
    public void onExportStart() {
        codeSent = true;
        timer.start();
        showToast(getString(R.string.common_code_send_finish));
    }

    @Override
    public void onHarvestRefresh() {
        Intent intent = new Intent(this, register ? SetPwdActivity.class : ResetPwdActivity.class);
        // The code is read from the field at this moment and passed on as verifyCode.
        intent.putExtra("verifyCode", etCode.getText().toString());
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null data updates the country code, whatever the request or result code; the
        // "code" extra is read and trimmed.
        if (data != null) {
            tvCode.setText(data.getStringExtra("code").trim());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown, and detaches bindPresenter here because it is not held in the
        // presenter field.
        timer.cancel();
        bindPresenter.detach();
        super.onDestroy();
    }
}
