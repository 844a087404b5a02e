/*
 * Tests the remote unload-point screens of a driver's order with Robolectric against a local test
 * server. Each test sets up a driver whose order is at the arrive-destination status and opens
 * RemoteUnloadListActivity through an ActivityController. It moves to the add or edit form with
 * add and returns with back; these pause and stop the list, or restart and resume it, as a real
 * trip to another screen would. Forms are filled through destination, priceType and save. Results
 * are checked both on screen and in the server's kept records through Kept. The last test reaches
 * the list from the H5 order page instead, where the list has no add button.
 */
package com.honeywell.greenhouse.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.honeywell.greenhouse.common.component.cordovaplugin.GHBridgeTest;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.AddressInfoEntity;
import com.honeywell.greenhouse.common.model.UnloadEntity;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;

import greenhouse.server.Kept;
import greenhouse.server.Server;

import org.apache.cordova.CordovaWebView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Remote unload points of an order (see from the H5 page, delete), add or edit one (fixed price, contract photo). */
@RunWith(RobolectricTestRunner.class)
public class RemoteUnloadTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    static boolean shows(Activity a, String t) throws Exception {
        // Returns whatever App.until returns while it waits for the activity's texts, as App.texts
        // collects them, to include t.
        return App.until(() -> App.texts(a).contains(t));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        EditText e = a.findViewById(id);
        // Fails the test if the field is hidden or disabled, so a locked value can't be typed over
        // unnoticed.
        assertTrue(e.isShown() && e.isEnabled());
        e.setText(s);
    }

    /** The destination screen answers with this place. */
    static void destination(Activity add, String province, String city, String district, String detail) throws Exception {
        Steps.click(add, R.id.ll_add_remote_unload_city);
        // Tapping the city row starts ChooseToLocationActivity. The test doesn't run that screen;
        // it answers the request itself with RESULT_OK and an AddressInfoEntity under
        // select_address.
        Intent asked = shadowOf(add).getNextStartedActivity();
        assertEquals(ChooseToLocationActivity.class.getName(), asked.getComponent().getClassName());
        AddressInfoEntity at = new AddressInfoEntity();
        at.setProvince(province);
        at.setCity(city);
        at.setDistrict(district);
        at.setDetailAdd(detail);
        shadowOf(add).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("select_address", at));
        // Idles so the form can take in the returned place before the caller goes on.
        App.idle();
    }

    /** Chooses the price type (weight, volume or whole) in the bottom sheet. */
    static void priceType(Activity add, int item) throws Exception {
        Steps.click(add, R.id.ll_add_remote_unload_price_type);
        // The bottom sheet is the current dialog, and item is the id of one price-type row in it.
        Steps.dialog().findViewById(item).performClick();
        App.idle();
    }

    /** Fills customer number and quantity, takes the contract photo from the album (unless one is there) and saves. */
    static String save(Activity add, String customerNo) throws Exception {
        // When an existing point is edited, its contract photo is already shown, so picking a new
        // one is skipped.
        if (!add.findViewById(R.id.iv_add_remote_unload_pic).isShown())
            Steps.pick(add, add.findViewById(R.id.iv_confirm_info_choose_pic), Steps.photo("contract"));
        type(add, R.id.et_confirm_info_customer_no, customerNo);
        type(add, R.id.et_add_remote_unload_count, "3");
        Steps.click(add, R.id.btn_add_remote_unload_save);
        // Waits for the form to close after saving; the latest toast then holds the add or edit
        // success message.
        App.until(add::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens an order's list; EDIT (adding, editing, deleting) is an extra no caller in the tree passes yet. */
    static ActivityController<RemoteUnloadListActivity> list(int order, boolean edit) {
        // setup runs create, start and resume, so the list is on screen when it is returned.
        return Robolectric.buildActivity(RemoteUnloadListActivity.class, new Intent().putExtra("orderId", order).putExtra("edit", edit)).setup();
    }

    /** Opens the add form from the list (edit mode). */
    static Activity add(ActivityController<RemoteUnloadListActivity> lc) throws Exception {
        // Lets the list settle before its add button is tapped.
        App.idle();
        Steps.click(lc.get(), R.id.btn_remote_unload_add_now);
        Activity add = App.next();
        // Pauses and stops the list as if the form had covered it, so back can later restart it.
        lc.pause().stop();
        return add;
    }

    static Activity back(ActivityController<RemoteUnloadListActivity> lc) throws Exception {
        // Restarting and resuming mirrors a return from the form; idling lets any reload finish
        // before the list is read.
        lc.restart().resume();
        App.idle();
        return lc.get();
    }

    @Test
    public void pointAtAFixedPriceDestinationIsAddedEditedAndDeleted() throws Exception {
        // Order 102 with this destination has a fixed price: choosing weight fills in a base of 40
        // and a total of 300 and locks the base field.
        App.driverWithOrder("13920000021", 102, DriverStatus.ARRIVE_DEST);
        ActivityController<RemoteUnloadListActivity> lc = list(102, true);
        Activity add = add(lc);
        destination(add, "浙江省", "杭州市", "滨江区", "江南大道88号");
        priceType(add, R.id.tv_layout_select_price_type_weight);
        assertEquals("40", text(add, R.id.et_add_remote_unload_base_money));
        assertFalse(add.findViewById(R.id.et_add_remote_unload_base_money).isEnabled());
        assertEquals("300", text(add, R.id.et_add_remote_unload_total));
        assertEquals("添加成功", save(add, "KH-001"));
        // The contract photo was uploaded, and the kept point refers to it by a path under files/.
        assertTrue(Kept.field("unloads", "order_id", 102, "customer_number_fid").startsWith("files/"));

        Activity l = back(lc);
        // The list shows the point's 300 and the order total of 300.00.
        assertTrue(shows(l, "合计：300.00元") && shows(l, "300元"));
        RecyclerView rv = l.findViewById(R.id.rv_remote_unload);
        // Taps the edit control of the first row; the form opens with the saved values and photo.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_unload_edit).performClick();
        Activity edit = App.next();
        lc.pause().stop();
        // Only the customer number changes, and the server keeps the new one.
        assertEquals("修改成功", save(edit, "KH-002"));
        assertEquals("KH-002", Kept.field("unloads", "order_id", 102, "customer_number"));

        // back returns the same list activity, so rv still refers to its recycler view.
        l = back(lc);
        // A long press asks whether to delete the point; Steps.sure confirms.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        App.idle();
        Steps.sure();
        // After deletion the list shows its empty view, and the server holds no point for order
        // 102.
        assertTrue(App.until(l.findViewById(R.id.ll_remote_unload_empty)::isShown));
        assertFalse(Kept.json("unloads").contains("\"order_id\":102"));
    }

    @Test
    public void pointPricedByWeightIsEnteredByHand() throws Exception {
        App.driverWithOrder("13920000022", 101, DriverStatus.ARRIVE_DEST);
        ActivityController<RemoteUnloadListActivity> lc = list(101, true);
        Activity add = add(lc);
        destination(add, "江苏省", "南京市", "鼓楼区", "中山北路1号");
        priceType(add, R.id.tv_layout_select_price_type_weight);
        // Without a fixed price, the base and total fields stay open: 50 per ton times 12.5 tons
        // gives the 625 typed as the total.
        type(add, R.id.et_add_remote_unload_base_money, "50");
        type(add, R.id.et_add_remote_unload_weight, "12.5");
        type(add, R.id.et_add_remote_unload_total, "625");
        assertEquals("添加成功", save(add, "KH-009"));
        assertTrue(shows(back(lc), "12.5吨"));
        // The weight is kept exactly as typed.
        assertEquals("12.5", Kept.field("unloads", "order_id", 101, "weight"));
    }

    @Test
    public void wholeTruckPointKeepsItsPriceWhenEdited() throws Exception {
        App.driverWithOrder("13920000025", 105, DriverStatus.ARRIVE_DEST);
        ActivityController<RemoteUnloadListActivity> lc = list(105, true);
        Activity add = add(lc);
        destination(add, "江苏省", "南京市", "鼓楼区", "中山北路1号");
        // With whole-truck pricing, the base and the total are both the lump price of 800.
        priceType(add, R.id.tv_layout_select_price_type_whole);
        type(add, R.id.et_add_remote_unload_base_money, "800");
        type(add, R.id.et_add_remote_unload_total, "800");
        assertEquals("添加成功", save(add, "KH-010"));
        Activity l = back(lc);
        assertTrue(shows(l, "800元"));
        RecyclerView rv = l.findViewById(R.id.rv_remote_unload);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_unload_edit).performClick();
        Activity edit = App.next();
        lc.pause().stop();
        assertEquals("800", text(edit, R.id.et_add_remote_unload_base_money));
        // A whole-truck point has no weight, so the edit form shows -- in the weight field.
        assertEquals("--", text(edit, R.id.et_add_remote_unload_weight));
        assertEquals("修改成功", save(edit, "KH-011"));
        // After the edit the base price is still 800, kept as the float text 800.0.
        assertEquals("800.0", Kept.field("unloads", "order_id", 105, "base_price"));
    }

    @Test
    public void blankFormIsRefusedBeforeAnyRequest() throws Exception {
        App.driverWithOrder("13920000023", 103, DriverStatus.ARRIVE_DEST);
        Activity add = add(list(103, true));
        Steps.click(add, R.id.btn_add_remote_unload_save);
        // Saving with no destination is refused with the choose-destination toast, and the form
        // stays open.
        assertEquals("请选择到达地", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void pageShowsTheOrdersPointsAndGetsThemBack() throws Exception {
        App.driverWithOrder("13920000024", 104, DriverStatus.ARRIVE_DEST);
        // The point is added straight through the API, with price type 1 and a line total of 800,
        // so that the page has something to show.
        UnloadEntity u = new UnloadEntity();
        u.setPrice_type(1);
        u.setTo_province("北京市");
        u.setTo_city("北京市");
        u.setTo_address_typed("北京市朝阳区十八里店");
        u.setLine_total_price(800);
        App.call(o -> RetrofitHelper.getInstance().addUnloadPoint(104, u, o));
        // Opens the H5 confirm-depart page for order 104 in a Cordova web view.
        CordovaWebView w = GHBridgeTest.page("#/shensy-confirm-depart/104");
        // The page's bridge call posts Notification_Get_Unload_List with a JSON string that holds
        // the order id, and this opens the list screen.
        GHBridgeTest.js(w, "postNotification", "[\"Notification_Get_Unload_List\",\"{\\\"orderId\\\":\\\"104\\\"}\"]");
        Activity l = App.next();
        assertTrue(l instanceof RemoteUnloadListActivity);
        assertTrue(shows(l, "北京市朝阳区十八里店") && shows(l, "合计：800.00元"));
        // The list opened from the page shows no add button.
        assertFalse(l.findViewById(R.id.btn_remote_unload_add).isShown());
        l.onBackPressed();
        // Going back reports the number of points, one here, in unloadPoints.
        assertEquals(1, shadowOf(l).getResultIntent().getIntExtra("unloadPoints", 0));
        // Going back also reopens the web page, flagged with backToActivity.
        Intent page = shadowOf(l).getNextStartedActivity();
        assertEquals(CordovaWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBooleanExtra("backToActivity", false));
    }
}
