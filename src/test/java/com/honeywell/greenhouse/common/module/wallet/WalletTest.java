/*
 * Checks the wallet screens against server balances. wallet() logs a driver in, has the server
 * complete one order for him so its freight is credited, and opens the wallet once an amount is
 * shown. Tests then read the history, walk a withdrawal through the amount page, the Alipay form
 * and the success page, and have the server refuse an amount above the balance. Each test uses a
 * different driver and order on the shared server.
 */
package com.honeywell.greenhouse.common.module.wallet;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.driver.App;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Wallet balance and history, withdrawal to Alipay. Money comes from an order the driver carried to completion. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** A driver who earned the freight of ORDER (an order he carried to completion), logged in, on his wallet page. */
    static Activity wallet(String phone, int order) throws Exception {
        App.login(phone, "secret123");
        Freight.carry(phone, order);
        Activity w = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // "¥" appears once the balance is drawn, so callers never read an empty page.
        until(w, "¥");
        return w;
    }

    static String until(Activity a, String text) throws Exception {
        // Polls up to 100 idles and returns the text even if the fragment never appeared.
        for (int k = 0; k < 100 && !App.texts(a).contains(text); k++) App.idle();
        return App.texts(a);
    }

    @Test
    public void walletShowsBalanceAndHistory() throws Exception {
        String t = until(wallet("13930000001", 101), "张建国");
        assertTrue(t, t.contains("¥3200.00"));
        // A history row reads shipper name, a freight label, timestamp and amount; order 101 pays
        // 3200.00.
        assertTrue(t, t.matches("(?s).*张建国\n运费\n[0-9/: ]+\n3200.00\n.*"));
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        Activity w = wallet("13930000002", 103);
        w.findViewById(R.id.btn_wallet_withdraw).performClick();
        Activity m = App.next();
        EditText money = m.findViewById(R.id.et_withdraw_money);
        until(m, "可提现余额1500.00元");
        // The amount field starts filled with the whole withdrawable balance.
        assertEquals("1500.00", money.getText().toString());
        // A lone "." is not a number, so the confirm button is disabled.
        money.setText(".");
        assertFalse(m.findViewById(R.id.btn_withdraw_money_sure).isEnabled());
        // An amount over the balance raises the over-limit toast and resets the field to the
        // balance, 1500.00.
        money.setText("99999");
        assertEquals(m.getString(R.string.mine_withdraw_over_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("1500.00", money.getText().toString());
        money.setText("500");
        m.findViewById(R.id.btn_withdraw_money_sure).performClick();
        Activity a = App.next();
        ((EditText) a.findViewById(R.id.et_alipay_account)).setText("driver@alipay.example");
        ((EditText) a.findViewById(R.id.et_alipay_name)).setText("王师傅");
        a.findViewById(R.id.btn_alipay_verify).performClick();
        Activity ok = App.next();
        assertTrue(ok instanceof WithdrawSuccessActivity);
        assertTrue(App.texts(ok).contains("¥500"));
        // 1500 minus the 500 withdrawn leaves 1000.0 on the server.
        assertEquals("1000.0", Freight.user("13930000002", "balance"));
        ok.findViewById(R.id.btn_withdraw_success_back).performClick();
        Activity h = App.next();
        until(h, "-500.00");
        String t = until(h, "¥1000.00");
        assertTrue(t, t.contains("¥1000.00"));
    }

    @Test
    public void withdrawalOverTheBalanceIsRefusedByTheServer() throws Exception {
        App.login("13930000003", "secret123");
        Freight.carry("13930000003", 105);
        // Opening the Alipay page directly with 9000.01 skips the amount page's own check, so only
        // the server can refuse; the balance stays at 9000.0.
        Activity a = Robolectric.buildActivity(AlipayActivity.class,
                new android.content.Intent().putExtra("money", 9000.01)).setup().get();
        ((EditText) a.findViewById(R.id.et_alipay_account)).setText("driver@alipay.example");
        ((EditText) a.findViewById(R.id.et_alipay_name)).setText("王师傅");
        a.findViewById(R.id.btn_alipay_verify).performClick();
        for (int k = 0; k < 50 && !"可提现余额不足".equals(ShadowToast.getTextOfLatestToast()); k++) App.idle();
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("9000.0", Freight.user("13930000003", "balance"));
    }
}
