/*
 * Tests the mine tab and the mileage screen for verified drivers, whose orders are moved along on
 * the server through Freight. Web menu targets are checked from the intent the app starts, without
 * building the web activity. url() taps a view, requires the started activity to be
 * CordovaWebActivity, and returns its "url" extra. The tests run in order against one server
 * instance and each uses its own phone number.
 */
package com.honeywell.greenhouse.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.misc.model.IconItem;
import com.honeywell.greenhouse.driver.shensi.ui.MileageActivity;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mileage earned by deliveries; the mine tab's header, transit count and web menus, and the home lottery
 *  button once a draw is earned. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    static String url(View v) throws Exception {
        v.performClick();
        App.idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CordovaWebActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }

    @Test
    public void headerCountAndMenus() throws Exception {
        Activity main = Steps.verifiedMain("13950000101");
        Freight.call("13950000101", "1/shensy/freight-bill/take-an-order", "{order_id:101}");
        Freight.call("13950000101", "1/shensy/freight-bill/driver-status/update", "{order_id:101,driver_status:3}");
        Steps.tab(main, 4);
        // Steps.verify gives the truck plate 沪B plus the phone from index 6 on: "13950000101"
        // gives 沪B00101, with the 9.6 m length it uploaded.
        assertTrue(App.texts(main), Steps.shows(main, "王强\n沪B00101/9.6米/厢式车\n" + main.getString(R.string.source_authentication)));
        AdapterView<?> grid = main.findViewById(R.id.gv_fg_mime);
        // Waits for the first cell's title to read "1", the single order taken above and set to
        // driver status 3.
        assertTrue(Steps.until(() -> "1".equals(((IconItem) grid.getAdapter().getItem(0)).getmTextTitle())));
        // Entry k is the url expected for grid position 3 + k; null skips position 5.
        String[] urls = {"#contacts-list", "#/store-lottery-win-list", null, "#/shensy-ask-compensate-list"};
        for (int k = 0; k < urls.length; k++)
            if (urls[k] != null) {
                // A null view is passed, so the grid's click listener works from the position
                // alone.
                grid.performItemClick(null, 3 + k, 3 + k);
                App.idle();
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(urls[k], i.getStringExtra("url"));
            }
    }

    @Test
    public void lotteryButtonOnceADeliveryEarnedADraw() throws Exception {
        Activity main = Steps.verifiedMain("13950000102");
        View fab = main.findViewById(R.id.fab_main_lottery);
        assertEquals(View.GONE, fab.getVisibility());
        // Carrying order 106 earns a draw; switching to tab 1 gives the app a chance to refresh
        // and show the button.
        Freight.carry("13950000102", 106);
        Steps.tab(main, 1);
        assertTrue(Steps.until(() -> fab.getVisibility() == View.VISIBLE));
        assertEquals("#/store-lottery", url(fab));
    }

    @Test
    public void carriedOrdersEarnMileage() throws Exception {
        Activity main = Steps.verifiedMain("13950000021");
        Freight.carry("13950000021", 102);
        Freight.carry("13950000021", 103);
        Steps.tab(main, 4);
        ((AdapterView<?>) main.findViewById(R.id.gv_fg_mime)).performItemClick(null, 1, 1);
        Activity a = App.next();
        assertTrue(a instanceof MileageActivity);
        // Two carried orders must add up to 270 shown on the screen.
        assertTrue(Steps.shows(a, "270"));
        assertTrue(Steps.shows(a, a.getString(R.string.mileage_type_transport)));
        Steps.tap(a, "+180");
        // Tapping the +180 entry opens a dialog whose message must name the bill SH20240002.
        String reason = ((TextView) Steps.dialog().findViewById(R.id.tv_dialog_message)).getText().toString();
        assertTrue(reason, reason.contains("SH20240002"));
    }
}
