/*
 * Tests pages reached from the settings screen with Robolectric against a local test server.
 * settings logs a user in and builds SettingsActivity directly, and open taps one of its items and
 * returns the screen that starts. page fetches over HTTP the URL that a screen's web view last
 * loaded, so a test checks what the server serves rather than what the view draws. Feedback is
 * checked in the server's kept feedback records.
 */
package com.honeywell.greenhouse.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.mine.ui.SettingsActivity;

import greenhouse.server.Kept;
import greenhouse.server.Server;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** From the settings screen: feedback with photos, the user agreement and the share QR page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Logs PHONE in and opens settings as the Mine tab does. */
    static Activity settings(String phone) throws Exception {
        // Each test logs in with its own phone, so its feedback can be told apart in the shared
        // kept records.
        App.login(phone, "secret123");
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Taps the item ID of the settings screen; returns the screen it opens. */
    static Activity open(Activity settings, int id) throws Exception {
        Steps.click(settings, id);
        return App.next();
    }

    /** What the web page at the URL the screen loaded is, as the phone's web view would fetch it. */
    public static String page(Activity a) throws Exception {
        // The web view is taken as the first child of the toolbar's content frame.
        WebView w = (WebView) ((ViewGroup) a.findViewById(R.id.fl_toolbar_content)).getChildAt(0);
        // Robolectric's web view fetches nothing, so the test fetches the last URL it was given.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(w).getLastLoadedUrl()).openConnection();
        assertEquals(200, c.getResponseCode());
        // The content type and the body are joined by a newline, so callers can test both with
        // startsWith and contains.
        return c.getContentType() + "\n" + new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's graphics mode: the photo is decoded by the native bitmap code
    public void feedbackWithAPhotoReachesTheServer() throws Exception {
        Activity f = open(settings("13920000031"), R.id.tv_settings_feedback);
        RecyclerView rv = f.findViewById(R.id.rv_feedback_image);
        // While no photo is chosen, position 0 holds the add-image cell.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_item_note_image_add).performClick();
        Intent gallery = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Answers the gallery pick with a file URI for a test photo.
        shadowOf(f).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Steps.photo("damage"))));
        App.idle();
        // The image list grows to two items once the photo is added.
        assertEquals(2, rv.getAdapter().getItemCount());
        ((EditText) f.findViewById(R.id.et_feedback_content)).setText("接单后货主电话打不通");
        Steps.click(f, R.id.btn_feedback_submit);
        assertTrue(App.until(f::isFinishing));
        String kept = Kept.json("feedback");
        // The kept record holds the typed text and the photo's upload path under files/; kept is
        // passed as the failure message.
        assertTrue(kept, kept.contains("\"description\":\"接单后货主电话打不通\"") && kept.contains("\"fids\":[\"files/"));
    }

    @Test
    public void emptyFeedbackIsRefusedBeforeAnyRequest() throws Exception {
        Activity f = open(settings("13920000032"), R.id.tv_settings_feedback);
        Steps.click(f, R.id.btn_feedback_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // No feedback tied to this phone was kept.
        assertFalse(Kept.json("feedback").contains("13920000032"));
    }

    @Test
    public void userAgreementAndShareQrPagesComeFromTheServer() throws Exception {
        Activity s = settings("13920000033");
        Activity p = open(s, R.id.tv_settings_policy);
        assertTrue(App.texts(p).contains("《用户协议》"));
        String policy = page(p);
        // The agreement is served as HTML and contains the title of the service agreement.
        assertTrue(policy, policy.startsWith("text/html") && policy.contains("用户服务协议"));
        Steps.click(s, R.id.tv_settings_share);
        // Share opens a list of choices, and choosing the QR-code entry opens the QR page.
        Steps.choose("分享二维码");
        Activity q = App.next();
        String qr = page(q);
        assertTrue(qr, qr.contains("司机端"));
    }
}
