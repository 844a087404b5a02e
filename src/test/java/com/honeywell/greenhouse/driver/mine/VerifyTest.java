/*
 * Robolectric tests of driver verification: the identity form, then the truck form, and the
 * prompts that send an unverified driver there. The helper form logs in, taps verify on the mine
 * tab and agrees to reach the identity form, and fill completes and submits it. Results are
 * checked through toasts, dialogs and the server's user record. A driver whose identity is already
 * uploaded goes straight to the truck step.
 */
package com.honeywell.greenhouse.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.mine.ui.VerifyPersonActivity;
import com.honeywell.greenhouse.driver.mine.ui.VerifySuccessActivity;
import com.honeywell.greenhouse.driver.mine.ui.VerifyTruckActivity;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Identity then truck verification from the mine tab; an unverified driver is asked to verify first. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    /**
     * The server starts once for the class, so each test uses its own phone number.
     */
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** An unverified driver taps "verify" on the mine tab and agrees: the identity form. */
    static Activity form(String phone) throws Exception {
        Activity main = App.login(phone, Steps.PWD);
        Steps.tab(main, 4);
        Steps.click(main, R.id.btn_fg_mime_commit);
        // The confirmation dialog has to be accepted before the identity form opens.
        Steps.sure();
        Activity v = App.next();
        assertTrue(v instanceof VerifyPersonActivity);
        return v;
    }

    /** Types the identity form, picks a recommender and the four photos (the avatar cropped), taps complete. */
    static void fill(Activity v, String id) throws Exception {
        Steps.type(v, R.id.et_verify_person_name, "王强");
        Steps.type(v, R.id.et_verify_person_id, id);
        Steps.type(v, R.id.et_verify_person_bank_card_no, "6222020200000000002");
        Steps.type(v, R.id.et_verify_person_bank_name, "中国银行");
        Steps.click(v, R.id.et_verify_person_recommender);
        // The picker's search field shows that the recommender dialog is open, and confirming it
        // keeps the default choice, which the first test checks as SH001 on the server.
        Steps.until(() -> Steps.dialog() != null && Steps.dialog().findViewById(R.id.et_picker_search_edit) != null);
        Steps.sure();
        Steps.pickCropped(v, v.findViewById(R.id.rl_verify_person_avatar), Steps.photo("face"));
        Steps.pick(v, v.findViewById(R.id.rl_verify_person_id_photo), Steps.photo("idf"));
        Steps.pick(v, v.findViewById(R.id.rl_verify_person_id_back_photo), Steps.photo("idb"));
        Steps.pick(v, v.findViewById(R.id.rl_verify_person_driver_licence), Steps.photo("lic"));
        Steps.click(v, R.id.btn_verify_person_complete);
    }

    @Test
    public void identityThenTruckMakeTheDriverVerified() throws Exception {
        Activity v = form("13950000041");
        // An 18-character ID ending in X passes both the local check and the server's check.
        fill(v, "11010519491231002X");
        assertTrue(Steps.until(() -> Steps.dialog() != null && Steps.find(Steps.dialog(), v.getString(R.string.verify_result_success, "中国银行")) != null));
        assertTrue(Freight.user("13950000041", "recommender").contains("SH001"));
        Steps.sure();
        Activity t = App.next();
        assertTrue(t instanceof VerifyTruckActivity);
        Steps.fillTruck(t, "沪F00041");
        Steps.click(t, R.id.btn_verify_truck_next);
        assertTrue(App.next() instanceof VerifySuccessActivity);
        // driver_status 2 is what the server stores once identity and truck are both done.
        assertEquals("2", Freight.user("13950000041", "driver_status"));
        assertEquals("沪F00041", Freight.user("13950000041", "truck_id"));
    }

    @Test
    public void wrongIdNumbersAreRefused() throws Exception {
        Activity v = form("13950000042");
        // A 14-digit ID is refused on the device before any request, with the invalid-ID toast.
        fill(v, "11010519491231");
        assertEquals(v.getString(R.string.verify_id_invalid), ShadowToast.getTextOfLatestToast());
        // The corrected ID has 18 characters and passes the local check, but the server's
        // three-element check fails, giving the failure dialog and three_element_vrf 0.
        Steps.type(v, R.id.et_verify_person_id, "110105194912310021");
        Steps.click(v, R.id.btn_verify_person_complete);
        assertTrue(Steps.until(() -> Steps.dialog() != null && Steps.find(Steps.dialog(), v.getString(R.string.verify_result_fail)) != null));
        assertEquals("0", Freight.user("13950000042", "three_element_vrf"));
    }

    @Test
    public void unverifiedDriverTappingASourceIsAskedToVerify() throws Exception {
        Activity main = App.login("13950000043", Steps.PWD);
        // Tab 1 lists cargo sources.
        Steps.tab(main, 1);
        ViewGroup list = main.findViewById(R.id.rv_fg_source);
        assertTrue(Steps.until(() -> list.findViewById(R.id.iv_item_cargo_source_phone) != null)); // an item, not the empty view
        // The first child is tapped only after the wait above shows a cargo item, so it is a
        // source and not the empty view.
        list.getChildAt(0).performClick();
        App.idle();
        assertTrue(Steps.find(Steps.dialog(), main.getString(R.string.verify_dialog_unverify_msg)) != null);
        Steps.sure();
        assertTrue(App.next() instanceof VerifyPersonActivity);
    }

    @Test
    public void identityDoneLeadsToTheTruckStep() throws Exception {
        Activity main = App.login("13950000044", Steps.PWD);
        // The identity data is uploaded straight to the server, so tapping verify skips the
        // identity form and opens the truck form.
        Freight.call("13950000044", "1/shensy/audit/driver-info/upload", "{name:'王强',person_id:'11010519491231002X',bank_card_number:'6222020200000000002',bank_name:'中国银行'}");
        Steps.tab(main, 4);
        Steps.click(main, R.id.btn_fg_mime_commit);
        Steps.sure();
        assertTrue(App.next() instanceof VerifyTruckActivity);
    }
}
