package com.honeywell.greenhouse.common.module.bonuspoints;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.BasePointResult;
import com.honeywell.greenhouse.common.ui.activity.QrcodeActivity;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.mine.ui.SettingsActivity;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import io.reactivex.observers.TestObserver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J15 bonus points and the daily check-in; J22 sharing the app (QR page) and the share points. */
@RunWith(RobolectricTestRunner.class)
public class BonusPointsTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** The points page as the H5 shop opens it (GHBridge Notification_Shopping_Page, page POINTS). */
    static Activity points() {
        return Robolectric.buildActivity(BonusPointsActivity.class, new Intent().putExtra("previousActivity", "h5")).setup().get();
    }

    static String until(Activity a, String text) throws Exception {
        for (int k = 0; k < 100 && !App.texts(a).contains(text); k++) App.idle();
        return App.texts(a);
    }

    static void toast(String text) throws Exception {
        for (int k = 0; k < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); k++) App.idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginCreditShowsAndCheckInCountsOncePerDay() throws Exception {
        App.login("13930000021", "secret123");
        Activity p = points();
        until(p, "+2");
        String t = until(p, "我的积分\n2\n");
        assertTrue(t, t.contains("我的积分\n2\n") && t.contains("登录\n"));
        p.findViewById(R.id.tv_bonus_points_sign).performClick();
        toast("签到成功，+5");
        until(p, "+5");
        t = until(p, "我的积分\n7\n");
        assertTrue(t, t.contains("我的积分\n7\n") && t.contains("签到\n"));
        p.findViewById(R.id.tv_bonus_points_sign).performClick();
        toast("今天已签到");
        assertEquals("7", Freight.user("13930000021", "credit"));
    }

    @Test
    public void sharingOpensTheQrPageAndEarnsSharePoints() throws Exception {
        App.login("13930000022", "secret123");
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.tv_settings_share).performClick();
        Activity q = App.next();
        assertTrue(q instanceof QrcodeActivity);
        WebView web = (WebView) ((ViewGroup) q.findViewById(R.id.fl_toolbar_content)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("html/qrcode.html?os=android&type=driver"));

        TestObserver<Object> shared = new TestObserver<>();
        RetrofitHelper.getInstance().shareSuccess(shared);
        for (int k = 0; k < 50 && shared.valueCount() == 0; k++) App.idle();
        assertEquals(2, ((BasePointResult) shared.values().get(0)).getDelta_credit());
        String t = until(points(), "分享");
        assertTrue(t, t.contains("分享\n"));
    }
}
