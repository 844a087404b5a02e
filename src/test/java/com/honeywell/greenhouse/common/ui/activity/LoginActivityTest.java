/*
 * Drives the login screen under Robolectric against a local test server that is started once
 * before the class and stopped after it. Tests reach the screen through the App driver and act on
 * its views. They check toasts, started intents and dialogs through Robolectric shadows. Server
 * data that a test changes, such as the offered version, is put back in a finally block so that
 * later tests see the seeded value.
 */
package com.honeywell.greenhouse.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.CountryInfo;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.Steps;

import greenhouse.server.Seeds;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in (server's refusal, input checked before any request), country code chosen for the login screen,
 *  the storage permission asked again when the screen turns during the request,
 *  C23 a newer app version on the server offered at the start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Launches the app and treats the activity that App.next yields as the login screen.
     */
    static Activity loginScreen() throws Exception {
        App.launch();
        return App.next();
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // The number is registered first, so the login fails on the password alone and the
        // server's message must appear as the toast.
        App.register("13910000001", "secret123");
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13910000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("wrong1234");
        login.findViewById(R.id.btn_login_login).performClick();
        assertEquals("用户名或密码错误", App.toast("用户名或密码错误"));
        // No started activity means the login did not move past this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() throws Exception {
        App.register("13910000002", "secret123");
        Activity login = loginScreen();
        // Each row holds a phone number, a password and the expected toast. The rows are a
        // ten-digit number, an eleven-digit number starting with 2, and a seven-character
        // password.
        String[][] cases = {{"1391000000", "secret123", login.getString(R.string.common_phone_empty)},
                {"23910000002", "secret123", login.getString(R.string.common_wrong_phone_format)},
                {"13910000002", "secret1", login.getString(R.string.common_password_risk)}};
        for (String[] c : cases) {
            ((EditText) login.findViewById(R.id.et_login_phone)).setText(c[0]);
            ((EditText) login.findViewById(R.id.et_login_password)).setText(c[1]);
            login.findViewById(R.id.btn_login_login).performClick();
            // Idles ten times so that work queued by the click has run before the latest toast is
            // read. The check after it shows that no screen was opened for that input.
            for (int k = 0; k < 10; k++) App.idle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void chosenCountryCodeIsShownOnLogin() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.rl_login_country).performClick();
        Activity choose = App.next();
        ListView list = choose.findViewById(R.id.lv_choose_country);
        int i = 0;
        while (!((CountryInfo) list.getAdapter().getItem(i)).getName().equals("中国香港")) i++;
        // Clicks the row for that entry, passing its index as both position and id. The chooser
        // must finish at once.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        assertTrue(choose.isFinishing());
        // Robolectric does not return a finished activity's result by itself, so the chooser's
        // result code and intent are passed to the login activity by hand.
        shadowOf(login).receiveResult(new Intent(login, ChooseCountryActivity.class), shadowOf(choose).getResultCode(),
                shadowOf(choose).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_login_country_code)).getText().toString());
    }

    @Test
    public void forcedUpgradeIsOfferedAndCannotBeDismissed() throws Exception {
        // Seeds.version returns the version it replaces, which is kept in was and restored in
        // finally. Here it offers version code 7 with force_update set to 1.
        String was = Seeds.version("{version_code:7,version_name:'1.1.0',force_update:1,description:'修复已知问题',"
                + "download_url:'http://localhost/files/driver-1.1.0.apk'}");
        try {
            Activity login = loginScreen();
            // Waits for a dialog to show, then looks in it for the title with the version name and
            // for the description.
            assertTrue(Steps.until(() -> Steps.dialog() != null));
            assertTrue(Steps.find(Steps.dialog(), login.getString(R.string.common_upgrade_title, "1.1.0")) != null);
            assertTrue(Steps.find(Steps.dialog(), "修复已知问题") != null);
            // Confirming must open download_url in a VIEW intent while the dialog stays shown and
            // not cancelable, so the upgrade cannot be skipped.
            Steps.sure();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://localhost/files/driver-1.1.0.apk", download.getDataString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        } finally {
            Seeds.version(was);
        }
    }

    @Test
    public void storagePermissionIsAskedAgainAfterTheScreenTurns() throws Exception {
        // setup brings the activity to resumed, and recreate builds it again as a screen turn
        // would. The request read next is the latest one the recreated activity made.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.recreate();
        ShadowActivity.PermissionsRequest request = shadowOf(login.get()).getLastRequestedPermission();
        // A denial is delivered straight to the activity with the request's own code and
        // permissions. The storage permission message must then be the latest toast.
        login.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(login.get().getString(R.string.common_permission_storage1), ShadowToast.getTextOfLatestToast());
    }
}
