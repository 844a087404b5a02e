/*
 * A Robolectric test that an empty company name is refused on the company screen by a toast and
 * that the screen stays open.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import static org.junit.Assert.*;

import android.app.Activity;

import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;

import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Profile edits whose requests live in common. Saving avatar, bank card and company is in driver/mine/ProfileTest; here the refusal before any request. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void emptyCompanyNameIsRefusedBeforeAnyRequest() throws Exception {
        // This driver logs in with his own password, not the shared Steps.PWD.
        App.login("13930000062", "secret123");
        Activity a = Robolectric.buildActivity(UpdateCompanyActivity.class).setup().get();
        a.findViewById(R.id.btn_update_company_next).performClick();
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        // Ten idle passes leave time for any request and its reply to run, so an unfinished screen
        // shows that nothing was saved.
        for (int k = 0; k < 10; k++) App.idle();
        assertFalse(a.isFinishing());
    }
}
