/*
 * Checks points earned in the app: the login award and the once-a-day check-in shown on the points
 * page, and share points granted when WeChat reports a successful share. The points page is driven
 * through its views and polled with until() and toast(). The share reply is injected through the
 * WeChat SDK's own message channel, so it reaches the app's entry activity the way a real reply
 * would. Freight reads the server's credit after each flow.
 */
package com.honeywell.greenhouse.common.module.bonuspoints;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bonus points and the daily check-in; sharing the app through WeChat and the share points. */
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
        // A "previousActivity" of "h5" opens the page as the H5 shop does; setup() runs it through
        // to resumed.
        return Robolectric.buildActivity(BonusPointsActivity.class, new Intent().putExtra("previousActivity", "h5")).setup().get();
    }

    static String until(Activity a, String text) throws Exception {
        // Polls up to 100 idles for the fragment in the activity's collected text. It returns the
        // text even on timeout, leaving the assertion to the caller.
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
        // The login award shows as a "+2" entry before the total reads 2.
        until(p, "+2");
        String t = until(p, "我的积分\n2\n");
        assertTrue(t, t.contains("我的积分\n2\n") && t.contains("登录\n"));
        p.findViewById(R.id.tv_bonus_points_sign).performClick();
        toast("签到成功，+5");
        until(p, "+5");
        // Check-in adds 5 to the login's 2, giving 7.
        t = until(p, "我的积分\n7\n");
        assertTrue(t, t.contains("我的积分\n7\n") && t.contains("签到\n"));
        // A second check-in on the same day is refused, and the server's credit stays at 7.
        p.findViewById(R.id.tv_bonus_points_sign).performClick();
        toast("今天已签到");
        assertEquals("7", Freight.user("13930000021", "credit"));
    }

    /** WeChat answers a share as it does: the SDK's response, sent through the SDK's channel to the app's WXEntryActivity. */
    static void wechatAnswers(int errCode) throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package is the app itself, so the SDK delivers the reply to it.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The content URI carries the app's configured WeChat app id.
        args.content = "weixin://sendresp?appid=" + BaseConfig.WX_APP_ID;
        args.bundle = new Bundle();
        // Writes the response fields, including errCode, into the bundle that the app will read
        // back.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper reports WeChat's package name, so the message is sent as if from WeChat.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The reply must have started the app's WXEntryActivity.
        assertTrue(App.next() instanceof WXEntryActivity);
    }

    @Test
    public void sharingThroughWeChatEarnsSharePoints() throws Exception {
        Activity main = App.login("13930000022", "secret123");
        // Switches to the tab that holds the grid read on the next line.
        Steps.tab(main, 4);
        ((AdapterView<?>) main.findViewById(R.id.gv_fg_mime)).performItemClick(null, 5, 5); // 设置
        Steps.click(App.next(), R.id.tv_settings_share);
        for (String item : new String[]{"微信好友", "微信朋友圈", "分享二维码"}) assertNotNull(item, Steps.find(Steps.dialog(), item));
        Steps.choose("微信好友");
        // Without WeChat installed the app shows this toast; the test then replies on WeChat's
        // behalf.
        toast("您还未安装微信");
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        toast("分享已取消");
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        toast("分享成功，+2");
        // The cancelled share earns nothing; the successful one adds 2 to the login's 2, giving 4.
        assertEquals("4", Freight.user("13930000022", "credit"));
    }
}
