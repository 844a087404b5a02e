/*
 * Exercises truck management and empty-truck reporting in Robolectric against the in-process
 * server started once for the class. open() verifies a driver and adds a second truck straight
 * through the server's vehicle-add endpoint, with plate 沪C plus the phone's last five digits. It
 * then switches tab, taps a grid item and returns the started activity. trucks() and report() wrap
 * it for the truck list and the report screen and check the plate shown there. Tests drive the UI,
 * then confirm the server's state through server(). Each test uses its own phone number, so it
 * works with its own driver on the shared server.
 */
package com.honeywell.greenhouse.driver.shensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.shensi.ui.AddTruckActivity;
import com.honeywell.greenhouse.driver.shensi.ui.EmptyCarReportActivity;
import com.honeywell.greenhouse.driver.shensi.ui.ReportHistoryActivity;
import com.honeywell.greenhouse.driver.shensi.ui.TruckManageActivity;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Empty-truck reports from the service tab; the mine tab's truck management (add, edit, delete, default). */
@RunWith(RobolectricTestRunner.class)
public class TruckTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** A verified driver with a second truck 沪C+5 digits opens menu ITEM of TAB. */
    static Activity open(String phone, int tab, int grid, int item) throws Exception {
        Activity main = Steps.verifiedMain(phone);
        // substring(6) of an eleven-digit phone keeps its last five digits: "13950000011" gives
        // "00011", so the plate is 沪C00011.
        Freight.call(phone, "1/shensy/vehicle/add", "{driver_vehicle:{group_photo_url:'files/g.jpg',vehicle:{truck_id:'沪C" + phone.substring(6)
                + "',truck_type:3,truck_length:9.6,truck_loading_ability:18,biz_name:'王强',compulsory_insurance_url:'files/c.jpg',truck_license_url:'files/l.jpg'}}}");
        Steps.tab(main, tab);
        ((AdapterView<?>) main.findViewById(grid)).performItemClick(null, item, item);
        // Returns whatever activity the grid tap started; callers check its class themselves.
        return App.next();
    }

    static Activity trucks(String phone) throws Exception {
        Activity t = open(phone, 4, R.id.gv_fg_mime, 2);
        assertTrue(t instanceof TruckManageActivity);
        assertTrue(Steps.shows(t, "沪C" + phone.substring(6)));
        return t;
    }

    static Activity report(String phone) throws Exception {
        Activity a = open(phone, 3, R.id.gv_fg_service, 5);
        assertTrue(a instanceof EmptyCarReportActivity);
        // The report screen is expected to show the 沪B plate with the same digits, not the 沪C
        // truck that open() just added.
        assertTrue(Steps.shows(a, "沪B" + phone.substring(6)));
        return a;
    }

    /** View ID in the row of the truck list that shows TEXT. */
    static View inRow(Activity t, String text, int id) {
        // Only rows the RecyclerView currently has as children are searched. It returns view ID
        // from the first row whose text matches, or null if no attached row shows TEXT.
        ViewGroup list = t.findViewById(R.id.rv_truck_manage);
        for (int k = 0; k < list.getChildCount(); k++)
            if (Steps.find(list.getChildAt(k), text) != null) return list.getChildAt(k).findViewById(id);
        return null;
    }

    static String server(String phone, String path) {
        try {
            // Calls the endpoint with an empty body and renders its result with String.valueOf, so
            // tests can compare the text, such as "{}".
            return String.valueOf(Freight.call(phone, path, "{}"));
        } catch (Exception e) {
            // Rethrows as an unchecked AssertionError so server() can sit inside assertions and
            // lambdas without a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void reportThenCancelShowsInHistory() throws Exception {
        Activity a = report("13950000011");
        // Gives the device a position before reporting; noPositionNoReport shows the toast that
        // appears without one.
        Steps.at(31.2304, 121.4737);
        assertTrue(a.findViewById(R.id.btn_empty_car_report).isEnabled());
        Steps.click(a, R.id.btn_empty_car_report);
        assertTrue(Steps.shows(a, a.getString(R.string.report_time)));
        // After the report, the server's announceable idle entry carries status 1; after the
        // cancel, the endpoint gives "{}".
        assertTrue(server("13950000011", "1/shensy/idle/announceable").contains("\"status\":1"));
        // The latitude set above is shown on the report screen.
        assertTrue(App.texts(a), App.texts(a).contains("31.2304"));
        Steps.click(a, R.id.btn_cancel_report);
        // Waits for the report-time text to vanish, since the cancel's effect is not awaited by
        // the click.
        assertTrue(Steps.until(() -> !App.texts(a).contains(a.getString(R.string.report_time))));
        assertEquals("{}", server("13950000011", "1/shensy/idle/announceable"));
        Steps.tap(a, a.getString(R.string.report_history));
        Activity h = App.next();
        assertTrue(h instanceof ReportHistoryActivity);
        assertTrue(Steps.shows(h, h.getString(R.string.has_cancel)));
    }

    @Test
    public void noPositionNoReport() throws Exception {
        Activity a = report("13950000012");
        Steps.click(a, R.id.btn_empty_car_report);
        // Without Steps.at, the report button only toasts and the server records nothing.
        assertEquals(a.getString(R.string.dont_get_location_info), ShadowToast.getTextOfLatestToast());
        assertEquals("{}", server("13950000012", "1/shensy/idle/announceable"));
    }

    @Test
    public void reportWithAnotherDefaultTruck() throws Exception {
        Activity r = report("13950000033");
        Steps.click(r, R.id.item_truck_lisence);
        // Peek keeps the for-result request queued, so App.next can still start it, while its
        // intent is kept to route the result back below.
        Intent asked = shadowOf(r).peekNextStartedActivityForResult().intent;
        Activity t = App.next();
        assertTrue(Steps.shows(t, "沪C00033"));
        inRow(t, "沪C00033", R.id.rb_item_truck_manage_default).performClick();
        // The default row loses its delete icon, so waiting for GONE confirms the default change
        // took effect.
        assertTrue(Steps.until(() -> inRow(t, "沪C00033", R.id.iv_item_truck_manage_delete).getVisibility() == View.GONE));
        t.onBackPressed();
        // Robolectric does not deliver activity results on its own, so the list's result code and
        // intent are handed to the report screen by hand.
        shadowOf(r).receiveResult(asked, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        assertTrue(Steps.shows(r, "沪C00033"));
    }

    @Test
    public void addTruckWithPhotosAfterAWrongPlate() throws Exception {
        Activity t = trucks("13950000031");
        Steps.click(t, R.id.btn_truck_manage_add);
        Activity f = App.next();
        assertTrue(f instanceof AddTruckActivity);
        // "沪12" is too short a plate, so the first Next must only show the plate toast.
        Steps.fillTruck(f, "沪12");
        Steps.click(f, R.id.btn_verify_truck_next);
        assertEquals(f.getString(R.string.verify_truck_id_toast), ShadowToast.getTextOfLatestToast());
        Steps.type(f, R.id.et_verify_truck_truck_id, "沪E00031");
        Steps.click(f, R.id.btn_verify_truck_next);
        // Finishing the form is the sign the save went through.
        assertTrue(Steps.until(f::isFinishing));
        // The list is resumed so it shows the newly added plate.
        Steps.resume(t);
        assertTrue(Steps.shows(t, "沪E00031"));
        String s = server("13950000031", "1/shensy/vehicle/list");
        // The server must hold the plate, the fleet name and a group photo stored under files/.
        assertTrue(s, s.contains("\"truck_id\":\"沪E00031\"") && s.contains("上海运通车队") && s.contains("\"group_photo_url\":\"files/"));
    }

    @Test
    public void editThenDeleteATruck() throws Exception {
        Activity t = trucks("13950000032");
        inRow(t, "沪C00032", R.id.iv_item_truck_manage_edit).performClick();
        Activity f = App.next();
        assertTrue(Steps.shows(f, "沪C00032"));
        // Loading ability was 18 when open() added the truck; saving 25 must change the server's
        // record to 25.
        Steps.type(f, R.id.et_verify_truck_weight, "25");
        Steps.click(f, R.id.btn_verify_truck_next);
        assertTrue(Steps.until(f::isFinishing));
        assertTrue(server("13950000032", "1/shensy/vehicle/list").contains("\"truck_loading_ability\":25"));
        Steps.resume(t);
        inRow(t, "沪C00032", R.id.iv_item_truck_manage_delete).performClick();
        App.idle();
        // The right-hand button of the two-choice dialog confirms the delete.
        Steps.dialog().findViewById(R.id.btn_two_choice_right).performClick();
        assertTrue(Steps.until(() -> !App.texts(t).contains("沪C00032")));
        assertFalse(server("13950000032", "1/shensy/vehicle/list").contains("沪C00032"));
    }
}
