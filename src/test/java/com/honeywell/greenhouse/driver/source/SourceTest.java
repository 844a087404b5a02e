/*
 * Tests the cargo-source tab in Robolectric against the in-process server, with ten extra old
 * copies of order 105 seeded once for the class. ids() reads order ids from the list adapter's
 * loaded data, so checks see every page loaded, not just the rows on screen. pick() and place()
 * work the filter dialogs: pick() turns the first wheel of an options picker, while place() clicks
 * through the levels of the city grid, found by grid(). Later tests follow a source row into its
 * detail screen and check the verification gate, taking an order and a refusal when another driver
 * got there first.
 */
package com.honeywell.greenhouse.driver.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.mine.ui.MyTransOrderActivity;
import com.honeywell.greenhouse.driver.mine.ui.VerifyPersonActivity;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.ui.SourceDetailActivity;
import com.honeywell.greenhouse.driver.source.ui.TakeOrderSuccessActivity;

import greenhouse.server.Api;
import greenhouse.server.Seeds;
import greenhouse.server.Server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cargo sources: list, filters, paging, new-source hint; source detail and taking an order, behind the verification gate. */
@RunWith(RobolectricTestRunner.class)
public class SourceTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
        // The copies get ids 10501 to 10510, with order 10501+k−1 published at now − 100 h − k ms.
        // 10501 is therefore the newest copy and 10510 the oldest.
        Seeds.copies(105, 10, -100);
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    static List<Integer> ids(Activity main) {
        List<Integer> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_fg_source)).getAdapter()).getData())
            l.add(((MyOrderEntity) o).getOrder_id());
        return l;
    }

    static Activity sources(Activity main) throws Exception {
        Steps.tab(main, 1);
        // The first page holds ten orders.
        assertTrue(App.until(() -> ids(main).size() == 10));
        return main;
    }

    static void tapRow(Activity main, int id) throws Exception {
        RecyclerView rv = main.findViewById(R.id.rv_fg_source);
        // The id must already be loaded: a missing id gives −1, and no view holder is found for
        // it.
        int pos = ids(main).indexOf(id);
        // Scrolling first and idling makes the target row laid out;
        // findViewHolderForAdapterPosition finds no holder for positions not laid out.
        rv.scrollToPosition(pos);
        App.idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        App.idle();
    }

    /** Chooses item I of the picker that tapping the filter FILTER opens. */
    static void pick(Activity main, int filter, int i) throws Exception {
        Steps.click(main, filter);
        Steps.spin((NumberPicker) ((ViewGroup) Steps.dialog().findViewById(R.id.optionspicker)).getChildAt(0), i);
        Steps.sure();
    }

    /** Taps FIELD and chooses NAMES level by level in the city picker (each name on one level only). */
    public static void place(Activity main, int field, String... names) throws Exception {
        Steps.click(main, field);
        for (String name : names) {
            // A one-element-per-slot array carries the matched AdapterView and position out of the
            // lambda.
            Object[] hit = new Object[2];
            assertTrue(name, App.until(() -> grid(Steps.dialog(), name, hit)));
            ((AdapterView) hit[0]).performItemClick(null, (int) hit[1], 0);
            // Idles after each click so the next level's grid is filled before the next name is
            // searched.
            App.idle();
        }
    }

    static boolean grid(View v, String name, Object[] hit) {
        // Each adapter item's view is built through getView, so items not currently on screen are
        // matched too.
        if (v instanceof AdapterView)
            for (int k = 0; k < ((AdapterView) v).getCount(); k++)
                if (Steps.find(((AdapterView) v).getAdapter().getView(k, null, (AdapterView) v), name) != null) {
                    hit[0] = v;
                    hit[1] = k;
                    return true;
                }
        // Depth-first, it returns at the first match, leaving the AdapterView and position in HIT.
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (grid(((ViewGroup) v).getChildAt(k), name, hit)) return true;
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesNewestFirst() throws Exception {
        Activity main = sources(App.login("13940000001", Steps.PWD));
        RecyclerView rv = main.findViewById(R.id.rv_fg_source);
        // Scrolling to the last loaded row triggers the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(App.until(() -> ids(main).size() > 10));
        List<MyOrderEntity> l = ((BaseQuickAdapter) rv.getAdapter()).getData();
        // Publish dates must never increase down the list.
        for (int k = 1; k < l.size(); k++) assertTrue(l.get(k - 1).getOrder_publish_date() >= l.get(k).getOrder_publish_date());
        // The oldest seeded copy, 10510, ends the list after paging.
        assertEquals(10510, (int) ids(main).get(l.size() - 1));
        // No id appears twice across the pages.
        assertEquals(l.size(), new HashSet<>(ids(main)).size());
    }

    @Test
    public void filtersByLengthTypeAndPlaces() throws Exception {
        Activity main = sources(App.login("13940000002", Steps.PWD));
        pick(main, R.id.tv_fg_source_length, 6);
        // The App.until results here are not checked; the assertEquals after each one is the real
        // check.
        App.until(() -> ids(main).equals(List.of(106, 104)));
        assertEquals(List.of(106, 104), ids(main));
        // Length picker index 6 shows as "13米" and leaves orders 106 and 104.
        assertEquals("13米", text(main, R.id.tv_fg_source_length));
        pick(main, R.id.tv_fg_source_type, 3);
        App.until(() -> ids(main).equals(List.of(104)));
        assertEquals(List.of(104), ids(main));
        // Type index 0 is chosen before the origin filter, after which only 104 remains with the
        // length filter still set.
        pick(main, R.id.tv_fg_source_type, 0);
        place(main, R.id.tv_fg_source_original, "江苏省", "无锡市", "滨湖区");
        App.until(() -> ids(main).equals(List.of(104)));
        assertEquals(List.of(104), ids(main));
        assertEquals("滨湖区", text(main, R.id.tv_fg_source_original));
        place(main, R.id.tv_fg_source_dest, "江苏省", "南京市", "玄武区");
        // No order runs from 滨湖区 to 玄武区, so the list ends up empty.
        assertTrue(App.until(() -> ids(main).isEmpty()));
        assertEquals("玄武区", text(main, R.id.tv_fg_source_dest));
    }

    @Test
    public void newSourcesSinceLastLookAreHinted() throws Exception {
        Activity main = sources(App.login("13940000003", Steps.PWD));
        // Two fresh copies of 102, ids 10201 and 10202, are published now, after the tab was first
        // viewed.
        Seeds.copies(102, 2, 0);
        Steps.tab(main, 0);
        // Leaving and returning to the source tab reloads it, and the hint counts the two new
        // copies.
        Steps.tab(main, 1);
        assertTrue(App.until(() -> text(main, R.id.tv_fg_source_new_hint).equals("有2条新货源")));
    }

    @Test
    public void unverifiedDriverIsSentToVerifyInsteadOfDetail() throws Exception {
        Activity main = sources(App.login("13940000004", Steps.PWD));
        tapRow(main, 101);
        assertTrue(Steps.find(Steps.dialog(), "您还未完成认证，请先完善资料") != null);
        // The unverified driver's tap opens no activity, only the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Confirming the dialog leads to VerifyPersonActivity.
        Steps.sure();
        assertTrue(App.next() instanceof VerifyPersonActivity);
    }

    @Test
    public void verifiedDriverTakesOrderWithHisPosition() throws Exception {
        Activity main = sources(Steps.verifiedMain("13940000005"));
        tapRow(main, 105);
        Activity detail = App.next();
        assertTrue(detail instanceof SourceDetailActivity);
        assertTrue(App.until(() -> App.texts(detail).contains("家电")));
        // Waits for the detail to finish loading, up to its current count of 5.
        assertTrue(App.until(() -> text(detail, R.id.tv_source_detail_current_count).equals("5")));
        // The position set here is the one the server must store with the taken order.
        Steps.at(30.16, 120.27);
        Steps.click(detail, R.id.btn_source_detail_pick);
        Activity done = App.next();
        assertTrue(done instanceof TakeOrderSuccessActivity);
        assertEquals("接单成功，+10", ShadowToast.getTextOfLatestToast());
        String order = Api.call("13940000005", "1/shensy/freight-bill/full-detail", "{order_id:105}");
        // driver_status 2 and lat 30.16 show that the order was taken with the device's position.
        assertTrue(order, order.contains("\"driver_status\":2") && order.contains("\"lat\":30.16"));
        Steps.click(done, R.id.btn_take_order_success_check);
        Activity mine = App.next();
        assertTrue(mine instanceof MyTransOrderActivity);
        // The success screen's button opens the orders screen with tabNum 1.
        assertEquals(1, mine.getIntent().getIntExtra("tabNum", 0));
    }

    @Test
    public void orderTakenMeanwhileByAnotherIsRefused() throws Exception {
        Activity main = sources(Steps.verifiedMain("13940000006"));
        tapRow(main, 103);
        Activity detail = App.next();
        assertTrue(App.until(() -> App.texts(detail).contains("机械配件")));
        Steps.at(31.38, 120.96);
        App.register("13940000007", Steps.PWD);
        // A second driver takes order 103 directly on the server while the first one's detail
        // screen is still open.
        Api.call("13940000007", "1/shensy/freight-bill/take-an-order", "{order_id:103}");
        Steps.click(detail, R.id.btn_source_detail_pick);
        assertEquals("该运单已被其他司机承运", App.toast("该运单已被其他司机承运"));
        // The refused pick starts no activity and leaves the button enabled for another try.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(detail.findViewById(R.id.btn_source_detail_pick).isEnabled());
    }
}
