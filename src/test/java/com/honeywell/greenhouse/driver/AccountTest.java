/*
 * Drives account flows through the app's own screens against a local server that runs for the
 * whole class, so accounts from one test stay registered for the next. Each test uses its own
 * phone number so those accounts don't collide. Screens advance through App.next, which polls
 * until the app starts an activity and then builds it. Toasts and texts are awaited by polling
 * rather than read at once. A test counts as logged out when the stored access token is empty.
 */
package com.honeywell.greenhouse.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.honeywell.greenhouse.common.ui.activity.LoginActivity;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.driver.mine.ui.ChangePasswordActivity;
import com.honeywell.greenhouse.driver.mine.ui.ChangePhone2Activity;
import com.honeywell.greenhouse.driver.mine.ui.SettingsActivity;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;

import greenhouse.server.Server;
import greenhouse.server.Sms;
import greenhouse.server.Tokens;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change password or phone number, settings and logout, and a token error sending the driver to login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void server() throws Exception {
        // Starts the server on the port of greenhouse.base_url and reopens ButterKnife's click
        // gate before the first test runs.
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Resolves a string resource against the Robolectric application, so assertions compare with
     * the exact text the app shows.
     */
    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Verified driver PHONE logged in, on Mine -> my info -> the item TITLE; returns the screen it opens. */
    static Activity myInfoItem(String phone, int title) throws Exception {
        Activity main = Steps.verifiedMain(phone);
        // Tab 4 is the mine tab in the order listed by Steps.tab.
        Steps.tab(main, 4);
        Steps.click(main, R.id.ll_fg_mine_authentication);
        Activity info = App.next();
        RecyclerView rv = info.findViewById(R.id.rv_my_info);
        // Items off screen have no views for Steps.tap to find, so the list is scrolled to its
        // last item, which brings the lower items on screen.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Runs the layout pass that the scroll schedules, before the tap searches the view tree.
        App.idle();
        Steps.tap(info, s(title));
        return App.next();
    }

    static boolean loggedOut() {
        // The default "" makes a missing key count as logged out.
        return ((String) PreferenceUtils.get("accessToken", "")).isEmpty();
    }

    @Test
    public void changePassword() throws Exception {
        Activity change = myInfoItem("13910000021", R.string.mine_change_password);
        assertTrue(change instanceof ChangePasswordActivity);
        // The first submit uses a wrong old password and must be refused with the exact toast
        // asserted below.
        Steps.type(change, R.id.et_change_password_old, "wrong1234");
        Steps.type(change, R.id.et_change_password_new, "newpass77");
        Steps.click(change, R.id.btn_change_password_submit);
        assertEquals("原密码错误", App.toast("原密码错误"));
        // Only the old-password field is retyped; the new-password field still holds "newpass77".
        Steps.type(change, R.id.et_change_password_old, Steps.PWD);
        Steps.click(change, R.id.btn_change_password_submit);
        assertEquals(s(R.string.common_set_pwd_success), App.toast(s(R.string.common_set_pwd_success)));
        assertTrue(change.isFinishing());
        // App.post throws unless the reply contains "code":0, so this login proves the server
        // stored the new password.
        App.post("1/shensy/noauth/driver/login", "{\"username\":\"13910000021\",\"password\":\"newpass77\"}");
    }

    @Test
    public void changePhoneThenLogInWithNewNumber() throws Exception {
        Activity change = myInfoItem("13910000023", R.string.mine_phone);
        assertTrue(change instanceof ChangePhone2Activity);
        Steps.click(change, R.id.btn_change_phone_old_send);
        App.toast(s(R.string.common_code_send_finish));
        // App.toast returns as soon as the latest toast matches, and the second send shows the
        // same text; without the reset, the second wait would pass on the first toast.
        ShadowToast.reset();
        Steps.type(change, R.id.et_change_phone_new, "13910000024");
        Steps.click(change, R.id.btn_change_phone_new_send);
        App.toast(s(R.string.common_code_send_finish));
        // Sms.code returns the code the server issued for each number, so both codes match what
        // was sent.
        Steps.type(change, R.id.et_change_phone_old_code, Sms.code("13910000023"));
        Steps.type(change, R.id.et_change_phone_new_code, Sms.code("13910000024"));
        Steps.click(change, R.id.btn_change_phone_submit);
        Activity login = App.next();
        assertTrue(login instanceof LoginActivity);
        assertEquals(s(R.string.common_change_phone_success), ShadowToast.getTextOfLatestToast());
        assertTrue(loggedOut());
        // The new number has to log in with the unchanged password.
        assertTrue(App.logIn(login, "13910000024", Steps.PWD) instanceof MainActivity);
    }

    @Test
    public void settingsClearCacheAndLogoutToLogin() throws Exception {
        Activity main = App.login("13910000025", Steps.PWD);
        Steps.tab(main, 4);
        GridView grid = main.findViewById(R.id.gv_fg_mime);
        int i = 0;
        while (Steps.find(grid.getChildAt(i), s(R.string.settings_title)) == null) i++;
        grid.performItemClick(grid.getChildAt(i), i, i);
        Activity settings = App.next();
        assertTrue(settings instanceof SettingsActivity);
        // Puts a file in the cache directory so the clear-cache tap has something it must delete.
        File cached = new File(settings.getCacheDir(), "old.jpg");
        assertTrue(cached.createNewFile());
        Steps.click(settings, R.id.tv_settings_clear_cache);
        assertFalse(cached.exists());
        Steps.click(settings, R.id.btn_settings_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(App.next() instanceof LoginActivity);
        assertTrue(loggedOut());
        // Relaunching after logout must land on login with the last phone number still filled in,
        // even though the token is gone.
        App.launch();
        Activity login = App.next();
        assertTrue(login instanceof LoginActivity);
        assertEquals("13910000025", ((TextView) login.findViewById(R.id.et_login_phone)).getText().toString());
    }

    @Test
    public void expiredTokenSendsToLogin() throws Exception {
        Activity main = App.login("13910000026", Steps.PWD);
        // Expires this driver's token on the server, so the next request made by the mine tab is
        // refused.
        Tokens.expire("13910000026");
        Steps.tab(main, 4);
        assertTrue(App.next() instanceof LoginActivity);
        assertEquals(s(R.string.common_login_overdue), ShadowToast.getTextOfLatestToast());
        assertTrue(loggedOut());
    }

    @Test
    public void expiredAccessTokenIsRefreshed() throws Exception {
        Activity main = App.login("13910000028", Steps.PWD);
        String token = (String) PreferenceUtils.get("accessToken", "");
        // The server runs in this JVM; with the property at 1000 and 1100 ms slept, the token
        // issued at login is past that limit when the mine tab loads.
        System.setProperty("greenhouse.token_ms", "1000");
        try {
            Thread.sleep(1100);
            Steps.tab(main, 4);
            assertTrue(Steps.shows(main, "13910000028"));
        } finally {
            // Cleared in finally so later tests get the default lifetime even if an assertion
            // fails.
            System.clearProperty("greenhouse.token_ms");
        }
        // Passes only when the token changed and is not empty, that is, it was refreshed rather
        // than dropped.
        assertFalse(token.equals(PreferenceUtils.get("accessToken", "")) || loggedOut());
        Thread.sleep(500); // refreshes still in flight store their token in this test's app, not in the next one's
    }

    @Test
    public void loginElsewhereSendsToLogin() throws Exception {
        Activity main = App.login("13910000027", Steps.PWD);
        // A second login for the same driver through the API displaces the app's session, so its
        // next request sends the driver to login.
        App.post("1/shensy/noauth/driver/login", "{\"username\":\"13910000027\",\"password\":\"" + Steps.PWD + "\"}");
        Steps.tab(main, 4);
        assertTrue(App.next() instanceof LoginActivity);
        assertEquals(s(R.string.common_login_other), ShadowToast.getTextOfLatestToast());
    }
}
