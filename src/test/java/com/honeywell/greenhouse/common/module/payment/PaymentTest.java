/*
 * Tests the bidding deposit: PaymentActivity pays it and ReturnDepositActivity refunds it, both
 * opened with the extras the H5 page passes. A balance payment freezes the amount at once and
 * opens the success page. Alipay only creates a pending pay id, and a payment SDK result fed into
 * onActivityResult still credits nothing; a WeChat attempt creates no new pay id. A refund
 * releases the frozen amount on click and moves to its success page only after an SDK result.
 * Freight checks the server, and nothingStarted() confirms that no screen opened.
 */
package com.honeywell.greenhouse.common.module.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.module.wallet.WalletActivity;
import com.honeywell.greenhouse.common.module.wallet.WithdrawMoneyActivity;
import com.honeywell.greenhouse.driver.App;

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

/** Bidding deposit (only the balance pays; Alipay/WeChat stay unpaid) and its refund. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** The payment page as the H5 bidding page opens it (GHBridge Notification_Payment_Page). */
    static PaymentActivity pay(int order, double amount) {
        // The order id goes in as an int and the amount as a double; the page shows the amount
        // with two decimals, e.g. 500 becomes "500.00".
        return Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra(PaymentActivity.ORDER_ID_EXTRA, order)
                .putExtra(PaymentActivity.PAY_AMOUNT_EXTRA, amount)).setup().get();
    }

    static ReturnDepositActivity refund(int order, double money) {
        return Robolectric.buildActivity(ReturnDepositActivity.class, new Intent().putExtra("orderId", order).putExtra("money", money)).setup().get();
    }

    /** What the payment SDK hands back to the page. */
    static Intent sdk(String code) {
        // Result intent carrying the "pay_result" code that the tests pass to onActivityResult.
        return new Intent().putExtra("pay_result", code);
    }

    static boolean until(Activity a, String text) throws Exception {
        for (int k = 0; k < 100 && !App.texts(a).contains(text); k++) App.idle();
        // Returns whether the text appeared, so callers can assert on it.
        return App.texts(a).contains(text);
    }

    static void toast(String text) throws Exception {
        for (int k = 0; k < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); k++) App.idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static void nothingStarted() throws Exception {
        // Gives pending work ten idles first, so an activity started late would still be caught.
        for (int k = 0; k < 10; k++) App.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void balancePaysTheDepositAndItsRefundReleasesIt() throws Exception {
        App.login("13930000011", "secret123");
        // Completing order 104 for this driver gives him a balance to pay from.
        Freight.carry("13930000011", 104);
        PaymentActivity p = pay(106, 500);
        assertEquals("500.00", ((EditText) p.findViewById(R.id.et_payment_money)).getText().toString());
        ((RadioButton) p.findViewById(R.id.rb_payment_balance)).setChecked(true);
        p.findViewById(R.id.btn_payment_pay).performClick();
        Activity ok = App.next();
        assertTrue(ok instanceof PaySuccessActivity);
        assertTrue(App.texts(ok), App.texts(ok).contains("成功支付500.00元"));
        // The deposit is frozen, not spent: freeze holds 500.0, and the withdraw page then shows
        // 9300.00 available.
        assertEquals("500.0", Freight.user("13930000011", "freeze"));
        assertTrue(until(Robolectric.buildActivity(WithdrawMoneyActivity.class).setup().get(), "可提现余额9300.00元"));

        ReturnDepositActivity r = refund(106, 500);
        r.findViewById(R.id.btn_return_deposit_pay).performClick();
        // The refund click releases the freeze straight away but opens no screen; the success page
        // only follows the SDK result fed in next.
        nothingStarted();
        assertEquals("0.0", Freight.user("13930000011", "freeze"));
        r.onActivityResult(1, Activity.RESULT_OK, sdk("8100"));
        ok = App.next();
        assertTrue(ok instanceof ReturnDepositSuccessActivity);
        assertTrue(App.texts(ok), App.texts(ok).contains("已退还500.00元"));
        Activity w = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertTrue(until(w, "退还保证金\n"));
        // History lists the refund (+500.00) above the payment (-500.00), each with a timestamp.
        assertTrue(App.texts(w), App.texts(w).matches("(?s).*退还保证金\n[0-9/: ]+\n\\+500.00\n.*缴纳保证金\n[0-9/: ]+\n-500.00\n.*"));
    }

    @Test
    public void withoutBalanceNothingIsPaid() throws Exception {
        App.login("13930000012", "secret123");
        PaymentActivity p = pay(106, 300);
        ((RadioButton) p.findViewById(R.id.rb_payment_balance)).setChecked(true);
        p.findViewById(R.id.btn_payment_pay).performClick();
        toast("余额不足");
        nothingStarted();

        ((RadioButton) p.findViewById(R.id.rb_payment_alipay)).setChecked(true);
        p.findViewById(R.id.btn_payment_pay).performClick();
        // payId is set once the server has created the Alipay payment; this polls up to 50 idles
        // for it.
        for (int k = 0; k < 50 && p.presenter.payId == 0; k++) App.idle();
        assertTrue(p.presenter.payId > 0);
        p.onActivityResult(1, Activity.RESULT_OK, sdk("8100"));
        nothingStarted();
        // Even after the SDK result, the server's check still reports status 1 for this pay id.
        assertEquals(1, ((JsonObject) Freight.call("13930000012", "1/shensy/bidding/deposit/check", "{\"pay_id\":" + p.presenter.payId + "}"))
                .get("pay_status").getAsInt());

        int alipay = p.presenter.payId;
        ((RadioButton) p.findViewById(R.id.rb_payment_wechat)).setChecked(true);
        p.findViewById(R.id.btn_payment_pay).performClick();
        nothingStarted();
        // Choosing WeChat leaves payId at the Alipay value, so no new payment was created.
        assertEquals(alipay, p.presenter.payId);
        // None of the three attempts froze any money.
        assertEquals(0, ((JsonObject) Freight.call("13930000012", "1/driver/payment/balance", "{}")).get("freeze_balance").getAsDouble(), 0);
    }

    @Test
    public void refundWithoutDepositFailsAndRetryKeepsTheAmount() throws Exception {
        App.login("13930000013", "secret123");
        // This driver has paid no deposit, so the refund goes straight to the failed page.
        refund(105, 200).findViewById(R.id.btn_return_deposit_pay).performClick();
        Activity failed = App.next();
        assertTrue(failed instanceof ReturnDepositFailedActivity);
        assertEquals("没有可退还的保证金", ShadowToast.getTextOfLatestToast());
        // Retry reopens the refund page with the same amount, "200".
        failed.findViewById(R.id.btn_pay_failed_retry).performClick();
        Activity again = App.next();
        assertEquals("200", ((EditText) again.findViewById(R.id.et_return_money_money)).getText().toString());
    }
}
