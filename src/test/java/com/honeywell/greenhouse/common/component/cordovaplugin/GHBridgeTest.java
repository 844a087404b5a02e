/*
 * Checks the bridge between H5 pages and native code, end to end under Robolectric. The server is
 * started once for the class. Each test logs in, opens a Cordova page with page(), then calls js()
 * to fake the page's native exec call and read back the JavaScript the bridge evaluates in answer.
 * Answers begin with a success flag, so tests check a "true," or "false," prefix plus parts of the
 * payload. page() must come first, because js() needs the web view with its native interface
 * registered.
 */
package com.honeywell.greenhouse.common.component.cordovaplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;

import greenhouse.server.Server;

import org.apache.cordova.CordovaWebView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** H5 pages in the Cordova host: a page's cordova.exec reaches GHBridge.execute and the answer comes back to JS. */
@RunWith(RobolectricTestRunner.class)
public class GHBridgeTest {
    @BeforeClass
    public static void server() throws Exception {
        // The server runs once per class, so both tests share its data; they log in with different
        // numbers.
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Opens an H5 route as the Mine tab does and lets the page load; returns its web view. */
    public static CordovaWebView page(String route) throws Exception {
        // The route goes in as the "url" extra and is later seen after the asset index page.
        // create() alone builds the view tree that the next line reads.
        ActivityController<CordovaWebActivity> c = Robolectric.buildActivity(CordovaWebActivity.class, new Intent().putExtra("url", route)
                .putExtra("previousActivity", MainActivity.class.getName())).create();
        // The Cordova web view is taken as the first child of the content frame, so the cast fails
        // if anything else is laid out first.
        CordovaWebView w = (CordovaWebView) ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0);
        // Fires the web view client's page-load callbacks as if the load succeeded, before the
        // rest of the lifecycle runs.
        shadowOf(w).performSuccessfulPageLoadClientCallbacks();
        c.start().postCreate(null).resume().visible();
        App.idle();
        return w;
    }

    /** The page calls cordova.exec(ok, fail, "GHBridge", ACTION, ARGS); returns the JS the bridge answers with. */
    public static String js(CordovaWebView w, String action, String args) throws Exception {
        // nanoTime gives each call its own callback id, so an earlier call's answer cannot match
        // this one.
        String id = "GHBridge" + System.nanoTime();
        ((CordovaWebView) shadowOf(w).getJavascriptInterface("_cordovaNative")).exec("GHBridge", action, id, args);
        // Pumps the looper up to 100 times until the last evaluated script mentions this id. The +
        // "" turns a null (nothing evaluated yet) into text, so contains() does not throw.
        for (int k = 0; k < 100 && !(shadowOf(w).getLastEvaluatedJavascript() + "").contains(id); k++) App.idle();
        String r = shadowOf(w).getLastEvaluatedJavascript();
        // Drops everything up to the id and the two characters after it, leaving the answer, e.g.
        // "true,{...}". An empty string means no answer came within the polling limit.
        return r.contains(id) ? r.substring(r.indexOf(id) + id.length() + 2) : "";
    }

    @Test
    public void pageGetsTheLoggedInUserAndPostsThroughTheAppWithItsRole() throws Exception {
        App.login("13920000011", "secret123");
        CordovaWebView w = page("#contacts-list");
        assertEquals("file:///android_asset/www/index.html#contacts-list", shadowOf(w).getLastLoadedUrl());
        assertTrue(shadowOf(w).getLastEvaluatedJavascript().contains("window.cordova"));
        // The answer carries the logged-in user as JSON, so the login number must appear in it.
        String user = js(w, "getCurrentUser", "[]");
        assertTrue(user, user.startsWith("true,{") && user.contains("\"mobNo\":\"13920000011\""));
        // httpPost takes [path, body] and answers with the server's JSON.
        String balance = js(w, "httpPost", "[\"1/selfDefineUrlRoleType/payment/balance\",\"{}\"]");
        assertTrue(balance, balance.startsWith("true,{") && balance.contains("\"balance\":0"));
        js(w, "showToast", "[\"已保存\"]");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failuresComeBackToThePageAsErrors() throws Exception {
        App.login("13920000012", "secret123");
        CordovaWebView w = page("#bidding-list");
        // An unknown action comes back to the page as a failure with "Invalid action", not as an
        // exception.
        assertTrue(js(w, "noSuchAction", "[]").startsWith("false,\"Invalid action\""));
        String missing = js(w, "httpPost", "[\"1/shensy/no-such-page\",\"{}\"]");
        assertTrue(missing, missing.startsWith("false,\"no such endpoint"));
    }
}
