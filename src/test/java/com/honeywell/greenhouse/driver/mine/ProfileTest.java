/*
 * Robolectric tests of the verified driver's profile screen and of the screens that change bank
 * card, company and truck model. The profile helper reaches the profile from the mine tab. Each
 * test checks the change both on screen and in the server's user record through Freight.user. Each
 * test uses its own phone number on the server that the class shares.
 */
package com.honeywell.greenhouse.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.mine.ui.ConfirmBankActivity;
import com.honeywell.greenhouse.driver.mine.ui.MyInfoActivity;
import com.honeywell.greenhouse.driver.mine.ui.UpdateBankInfoActivity;
import com.honeywell.greenhouse.driver.mine.ui.UpdateCompanyActivity;
import com.honeywell.greenhouse.driver.mine.ui.UpdateTruckProductActivity;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Profile and avatar, bank card, company and factory truck model. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The server starts once for the whole class, so user records from earlier tests remain.
     */
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** A verified driver taps his name on the mine tab: his profile. */
    static Activity profile(String phone) throws Exception {
        Activity main = Steps.verifiedMain(phone);
        // Tab 4 is the mine tab, which holds the authentication row tapped next.
        Steps.tab(main, 4);
        Steps.click(main, R.id.ll_fg_mine_authentication);
        Activity p = App.next();
        assertTrue(p instanceof MyInfoActivity);
        return p;
    }

    @Test
    public void profileShowsTheDriverAndANewAvatarIsSaved() throws Exception {
        Activity p = profile("13950000051");
        // The screen's text is passed as the assertion message so a failure shows what was
        // displayed.
        assertTrue(App.texts(p), Steps.shows(p, "王强\n" + p.getString(R.string.mine_phone) + "\n13950000051"));
        // The ID number and bank card are shown masked, with only their first and last characters
        // visible.
        assertTrue(App.texts(p).contains("110************02X") && App.texts(p).contains("6222***********0002") && App.texts(p).contains("中国银行"));
        Steps.pickCropped(p, p.findViewById(R.id.rl_my_info_avatar), Steps.photo("me"));
        // The stored avatar must move away from files/a.jpg and still point under files/.
        assertTrue(Steps.until(() -> !Freight.user("13950000051", "avatar_url").equals("files/a.jpg")));
        assertTrue(Freight.user("13950000051", "avatar_url").startsWith("files/"));
    }

    @Test
    public void bankCardChangeIsAgreedThenSaved() throws Exception {
        Activity p = profile("13950000052");
        Steps.tap(p, p.getString(R.string.mine_bank_card_num));
        Activity u = App.next();
        assertTrue(u instanceof UpdateBankInfoActivity);
        // An eight-digit card number is refused locally with the invalid-card toast and no screen
        // change.
        Steps.type(u, R.id.et_update_bank_info_card, "62170000");
        Steps.type(u, R.id.et_update_bank_info_name, "建设银行");
        Steps.click(u, R.id.btn_update_bank_info_next);
        assertEquals(u.getString(R.string.mine_bank_card_invalid), ShadowToast.getTextOfLatestToast());
        Steps.type(u, R.id.et_update_bank_info_card, "6217000010001234567");
        Steps.click(u, R.id.btn_update_bank_info_next);
        Activity c = App.next();
        assertTrue(c instanceof ConfirmBankActivity);
        // The confirm screen shows the old and the new bank with card numbers grouped in fours.
        assertTrue(App.texts(c), App.texts(c).contains("由中国银行（卡号6222 0202 0000 0000 002）变更为建设银行（卡号6217 0000 1000 1234 567）"));
        Steps.click(c, R.id.btn_confirm_bank_commit);
        Activity back = App.next();
        assertTrue(back instanceof MyInfoActivity);
        // Back on the profile the new card is shown masked, and the server holds the new bank
        // name.
        assertTrue(Steps.shows(back, "6217***********4567\n"));
        assertEquals("建设银行", Freight.user("13950000052", "bank_name"));
    }

    @Test
    public void companyIsChosenBySearchAndTruckModelTyped() throws Exception {
        Steps.verifiedMain("13950000053");
        // The company and truck screens are built directly rather than reached through the
        // profile.
        Activity c = Robolectric.buildActivity(UpdateCompanyActivity.class).setup().get();
        Steps.click(c, R.id.et_update_company);
        // The company is chosen by searching the picker for a keyword and confirming the match.
        Steps.search("恒达");
        Steps.sure();
        assertTrue(Steps.shows(c, "苏州恒达运输有限公司"));
        Steps.click(c, R.id.btn_update_company_next);
        assertTrue(Steps.until(c::isFinishing));
        assertEquals("苏州恒达运输有限公司", Freight.user("13950000053", "company_name"));
        Activity t = Robolectric.buildActivity(UpdateTruckProductActivity.class).setup().get();
        // An empty truck model is refused with the hint text as a toast.
        Steps.click(t, R.id.btn_update_truck_product_next);
        assertEquals(t.getString(R.string.mine_truck_product_type_hint), ShadowToast.getTextOfLatestToast());
        Steps.type(t, R.id.et_update_truck_product, "解放J6");
        Steps.click(t, R.id.btn_update_truck_product_next);
        assertTrue(Steps.until(t::isFinishing));
        assertEquals("解放J6", Freight.user("13950000053", "factory_truck_type"));
    }
}
