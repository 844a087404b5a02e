/*
 * Drives the SMS-code screen with Robolectric against a local test server that is started once for
 * the class and stopped after it. Each test reaches the SMS screen from the login screen through
 * smsScreen and asks for a code with send. It then reads the code the server actually sent from
 * Sms.code, so that both a wrong code and the right code can be typed. Sign-up goes on to
 * SetPwdActivity and ends in MainActivity. The reset path goes to ResetPwdActivity and back to
 * login. Each test uses its own phone number, so accounts made on the shared server don't clash.
 */
package com.honeywell.greenhouse.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.honeywell.greenhouse.driver.Steps.click;
import static com.honeywell.greenhouse.driver.Steps.dialog;
import static com.honeywell.greenhouse.driver.Steps.sure;
import static com.honeywell.greenhouse.driver.Steps.type;
import static com.honeywell.greenhouse.driver.Steps.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;

import greenhouse.server.Freight;
import greenhouse.server.Server;
import greenhouse.server.Sms;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SMS code requested and checked, sign-up (GetSmsActivity -> SetPwdActivity), password reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class GetSmsActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** From the login screen, taps the link LINK (sign up or forgot password); returns the SMS screen. */
    static Activity smsScreen(int link) throws Exception {
        App.launch();
        // App.next is called twice here: first for the login screen that the launch opens, then
        // for the screen that the link opens.
        click(App.next(), link);
        return App.next();
    }

    /** Types PHONE and asks for a code; the server sends one. */
    static void send(Activity sms, String phone) throws Exception {
        type(sms, R.id.et_get_sms_phone, phone);
        click(sms, R.id.btn_get_sms_send);
        // The expected text is compared with what App.toast returns for it, so the test fails here
        // if the send-finished toast never appears.
        assertEquals(sms.getString(R.string.common_code_send_finish), App.toast(sms.getString(R.string.common_code_send_finish)));
    }

    static void noNewScreen() {
        // Passes only if no activity was started since the queue was last read; Robolectric's
        // getNextStartedActivity also removes the intent it returns.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signUpWithSmsCodeAndPassword() throws Exception {
        Activity sms = smsScreen(R.id.tv_login_new);
        send(sms, "13910000011");
        // Types a code that is sure to differ from the one sent: if the server's code is 123456 it
        // types 654321, and otherwise it types 123456.
        type(sms, R.id.et_get_sms_code, Sms.code("13910000011").equals("123456") ? "654321" : "123456");
        click(sms, R.id.btn_get_sms_next);
        assertEquals("验证码错误或已过期", App.toast("验证码错误或已过期"));
        // A wrong code leaves the user on the SMS screen.
        noNewScreen();
        // The real code replaces the wrong one in the same field before Next is tapped again.
        type(sms, R.id.et_get_sms_code, Sms.code("13910000011"));
        click(sms, R.id.btn_get_sms_next);
        Activity setPwd = App.next();
        assertTrue(setPwd instanceof SetPwdActivity);
        type(setPwd, R.id.et_set_pwd_password, "abc12345");
        click(setPwd, R.id.btn_set_pwd_register);
        // The policy box is not ticked yet, so even the acceptable password abc12345 is refused
        // with the policy message.
        assertEquals(setPwd.getString(R.string.common_check_policy), ShadowToast.getTextOfLatestToast());
        click(setPwd, R.id.iv_set_pwd_check);
        type(setPwd, R.id.et_set_pwd_password, "abcdefgh");
        click(setPwd, R.id.btn_set_pwd_register);
        // With the box ticked, abcdefgh, which has no digits, is refused with the risk message;
        // abc12345 is accepted further down.
        assertEquals(setPwd.getString(R.string.common_password_risk), ShadowToast.getTextOfLatestToast());
        click(setPwd, R.id.et_set_pwd_recommend);
        // The test waits until the recommender picker dialog and its sure button exist before it
        // types into the dialog.
        assertTrue(until(() -> dialog() != null && dialog().findViewById(R.id.btn_dialog_sure) != null));
        ((EditText) dialog().findViewById(R.id.et_picker_search_edit)).setText("黄");
        sure();
        assertEquals("JS002", ((EditText) setPwd.findViewById(R.id.et_set_pwd_recommend)).getText().toString());
        type(setPwd, R.id.et_set_pwd_password, "abc12345");
        click(setPwd, R.id.btn_set_pwd_register);
        assertTrue(App.next() instanceof MainActivity);
        assertEquals("JS002", Freight.user("13910000011", "recommender"));
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        // The account must exist before a reset code is asked for; the last test shows the server
        // refusing an unregistered number.
        App.register("13910000012", "secret123");
        Activity sms = smsScreen(R.id.tv_login_forget_pwd);
        send(sms, "13910000012");
        type(sms, R.id.et_get_sms_code, Sms.code("13910000012"));
        click(sms, R.id.btn_get_sms_next);
        Activity reset = App.next();
        assertTrue(reset instanceof ResetPwdActivity);
        type(reset, R.id.et_reset_pwd_password, "12345678");
        click(reset, R.id.btn_reset_pwd_done);
        // The digits-only password 12345678 is refused with the same risk message as at sign-up.
        assertEquals(reset.getString(R.string.common_password_risk), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_pwd_password, "newpass99");
        click(reset, R.id.btn_reset_pwd_done);
        Activity login = App.next();
        // The success toast is read after the login screen has opened.
        assertEquals(reset.getString(R.string.common_set_pwd_success), ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows that the server stored it.
        assertTrue(App.logIn(login, "13910000012", "newpass99") instanceof MainActivity);
    }

    @Test
    public void badPhoneRefusedAndUnknownPhoneGetsServerMessage() throws Exception {
        Activity sms = smsScreen(R.id.tv_login_forget_pwd);
        // Seven digits are too few for a phone number, so the number is refused on the device with
        // the phone-empty message.
        type(sms, R.id.et_get_sms_phone, "1391000");
        click(sms, R.id.btn_get_sms_send);
        // App.idle is called ten times before the latest toast is read, so a toast that a server
        // reply raised later would be seen instead.
        for (int k = 0; k < 10; k++) App.idle();
        assertEquals(sms.getString(R.string.common_phone_empty), ShadowToast.getTextOfLatestToast());
        type(sms, R.id.et_get_sms_phone, "13910000013");
        click(sms, R.id.btn_get_sms_send);
        // An eleven-digit number that was never registered reaches the server, and the server's
        // not-registered message is shown as a toast.
        assertEquals("该手机号未注册", App.toast("该手机号未注册"));
        noNewScreen();
    }
}
