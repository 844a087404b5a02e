/*
 * Drives the service tab and the mileage calculator in Robolectric against the in-process server,
 * which is started once before the class and stopped after it. Item tests tap the service grid by
 * position and check the intent that tap started: its target activity and extras. A verified
 * driver gets web pages, the empty-car report and insurance, while an unverified one gets a dialog
 * for everything but settlement. The calculator test picks two cities in the picker dialog and
 * types a cost per km. It then reads the distance off the screen and checks that the result dialog
 * shows cost times distance.
 */
package com.honeywell.greenhouse.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.ui.activity.InsuranceWebViewActivity;
import com.honeywell.greenhouse.common.ui.activity.SettingsPagesTest;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.mine.ui.MyTransOrderActivity;
import com.honeywell.greenhouse.driver.service.ui.MileageCalculateActivity;
import com.honeywell.greenhouse.driver.shensi.ui.EmptyCarReportActivity;

import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The calculator prices the route between two picked cities per km; the service tab's items open their
 *  pages, all but settlement for verified drivers only. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    static Intent tapItem(Activity main, int i) throws Exception {
        ((AdapterView<?>) main.findViewById(R.id.gv_fg_service)).performItemClick(null, i, i);
        App.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void itemsOpenTheirPages() throws Exception {
        Activity main = Steps.verifiedMain("13950000091");
        Steps.tab(main, 3);
        // Index is the grid position. Item 2 is null because settlement opens MyTransOrderActivity
        // rather than a web page, and it is checked after the loop, as are items 5 and 6.
        String[] urls = {"#bidding-list", "#shensy-insurance-list", null, "#shensy-report-case-history", "#/shensy-join-in-list"};
        for (int i = 0; i < urls.length; i++)
            if (urls[i] != null) {
                Intent page = tapItem(main, i);
                assertEquals(CordovaWebActivity.class.getName(), page.getComponent().getClassName());
                assertEquals(urls[i], page.getStringExtra("url"));
            }
        Intent settle = tapItem(main, 2);
        assertEquals(MyTransOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The 0 default of getIntExtra would show up here if the extra were missing.
        assertEquals(2, settle.getIntExtra("tabNum", 0));
        assertEquals(EmptyCarReportActivity.class.getName(), tapItem(main, 5).getComponent().getClassName());
        Intent insurance = tapItem(main, 6);
        assertEquals(InsuranceWebViewActivity.class.getName(), insurance.getComponent().getClassName());
        // Builds the insurance activity from the captured intent through its whole setup
        // lifecycle, then checks that the string SettingsPagesTest.page returns for it contains
        // the insurance title.
        String page = SettingsPagesTest.page(Robolectric.buildActivity(InsuranceWebViewActivity.class, insurance).setup().get());
        assertTrue(page, page.contains(main.getString(R.string.insurance_service_title)));
        ((AdapterView<?>) main.findViewById(R.id.gv_fg_service)).performItemClick(null, 0, 0);
        Activity web = App.next();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The item's fragment is appended to the bundled asset page, so "#bidding-list" loads as
        // index.html#bidding-list.
        assertEquals("file:///android_asset/www/index.html#bidding-list", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void unverifiedDriverOnlyGetsSettlement() throws Exception {
        // Plain login, with no verification, unlike Steps.verifiedMain.
        Activity main = App.login("13950000092", Steps.PWD);
        Steps.tab(main, 3);
        // For an unverified driver, item 1 starts nothing and shows the unverified dialog instead.
        assertNull(tapItem(main, 1));
        assertTrue(Steps.find(Steps.dialog(), main.getString(R.string.verify_dialog_unverify_msg)) != null);
        // The dialog is closed and the looper idled before the settlement tap, which still opens
        // MyTransOrderActivity without verification.
        Steps.dialog().findViewById(R.id.ib_dialog_close).performClick();
        App.idle();
        assertEquals(MyTransOrderActivity.class.getName(), tapItem(main, 2).getComponent().getClassName());
    }

    /** Taps FIELD, turns the province wheel to PROVINCE and confirms. */
    static void city(Activity a, int field, int province) throws Exception {
        Steps.click(a, field);
        // Waits until a dialog holding the options picker exists before touching its wheel.
        Steps.until(() -> Steps.dialog() != null && Steps.dialog().findViewById(R.id.optionspicker) != null);
        // Child 0 of the options picker is the province wheel, so only that column is turned.
        Steps.spin((NumberPicker) ((ViewGroup) Steps.dialog().findViewById(R.id.optionspicker)).getChildAt(0), province);
        Steps.sure();
    }

    @Test
    public void beijingToShanghaiIsPricedPerKm() throws Exception {
        // Logs in first, although the calculator is built directly rather than reached through the
        // tabs.
        App.login("13950000061", Steps.PWD);
        Activity a = Robolectric.buildActivity(MileageCalculateActivity.class).setup().get();
        // Only the origin is chosen, so the first commit must be refused with the
        // choose-destination toast.
        city(a, R.id.ll_mileage_calculate_from, 0);
        Steps.type(a, R.id.et_mileage_calculate_cost, "2.5");
        Steps.click(a, R.id.btn_mileage_calculate_commit);
        assertEquals(a.getString(R.string.choose_dest_hint), ShadowToast.getTextOfLatestToast());
        city(a, R.id.ll_mileage_calculate_to, 1);
        // Province indexes 0 and 1 of the picker come out as these two cities.
        assertEquals("北京市", ((TextView) a.findViewById(R.id.tv_mileage_calculate_from)).getText().toString());
        assertEquals("上海市", ((TextView) a.findViewById(R.id.tv_mileage_calculate_to)).getText().toString());
        assertTrue(Steps.shows(a, a.getString(R.string.km)));
        // (?s) lets .*? run across lines; the lazy prefix stops at the first run of digits and
        // dots followed directly by the km text. For example, "…1067.3" plus the km text keeps
        // "1067.3".
        String km = App.texts(a).replaceAll("(?s).*?([0-9.]+)" + a.getString(R.string.km) + ".*", "$1");
        // A range with exclusive bounds, not an exact figure, since only the order of magnitude of
        // the route is fixed.
        assertTrue(km, Double.parseDouble(km) > 1000 && Double.parseDouble(km) < 1100);
        Steps.click(a, R.id.btn_mileage_calculate_commit);
        String cost = ((TextView) Steps.dialog().findViewById(R.id.tv_dialog_message)).getText().toString();
        // Expected text is 2.5 times km, formatted to two decimals; for example, km 1067.3 gives
        // 2668.25, inserted into service_mileage_cost_result.
        assertEquals(a.getString(R.string.service_mileage_cost_result, String.format("%.2f", 2.5 * Double.parseDouble(km))), cost);
    }
}
