/*
 * Robolectric tests that drive a driver's accepted orders through the order centre against a local
 * test server. The helpers open the centre for one phone and order in a given status, find the
 * first card of a tab's list, read the order back from the server and compare its driver status,
 * and find the first text field in a dialog. Each test uses its own phone number so orders don't
 * collide on the one server that the whole class shares. UI actions are followed by checks on both
 * the screen and the server's record.
 */
package com.honeywell.greenhouse.driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.ui.activity.SignContractActivity;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.mine.ui.FinishedOrderFragment;
import com.honeywell.greenhouse.driver.mine.ui.OrderDetailActivity;
import com.honeywell.greenhouse.driver.mine.ui.SearchResultActivity;
import com.honeywell.greenhouse.driver.mine.ui.TransOrderFragment;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.ui.EvaluateOwnerActivity;

import greenhouse.server.Api;
import greenhouse.server.Seeds;
import greenhouse.server.Server;

import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders advanced from the list (DriverStatus order, geofence), order detail, search, evaluating the
 *  owner, the order's e-contract from the driver's side. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    /**
     * The server starts once for the class and is stopped after the last test, so every test in
     * the class shares its data.
     */
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** PHONE's order centre, his order ID being in status ST. */
    static Activity centre(String phone, int id, DriverStatus st) throws Exception {
        // The main screen comes back with the order already taken in status st, and tapping the
        // order-centre icon makes the centre the next started activity.
        Activity main = App.driverWithOrder(phone, id, st);
        Steps.click(main, R.id.iv_main_order_center);
        return App.next();
    }

    /** The first order card of the list on tab TAB of the order centre A, once shown. */
    static View row(Activity a, Class<?> tab) throws Exception {
        // A one-slot array holds the found view because the lambda below can't assign a local
        // variable.
        View[] v = new View[1];
        // The lookup is repeated inside App.until because the list fills only after the server
        // answers, and the result is asserted so a list that never shows a card fails here.
        assertTrue(App.until(() -> (v[0] = first(list(a, tab))) != null));
        return v[0];
    }

    /**
     * Returns the order list of the first attached fragment of the given class whose view exists,
     * or null while none has been created, which row treats as not shown yet.
     */
    static RecyclerView list(Activity a, Class<?> tab) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (tab.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.rv_fg_order);
        return null;
    }

    static View first(RecyclerView rv) {
        // An empty adapter yields null even when position 0 still has a holder, so a cleared list
        // doesn't count as a card, and the null checks run before the cast.
        RecyclerView.ViewHolder h = rv == null || rv.getAdapter() == null || ((BaseQuickAdapter) rv.getAdapter()).getData().isEmpty()
                ? null : rv.findViewHolderForAdapterPosition(0);
        return h == null ? null : h.itemView;
    }

    /**
     * Returns the server's full-detail JSON for the order as seen by this phone.
     */
    static String order(String phone, int id) throws Exception {
        return Api.call(phone, "1/shensy/freight-bill/full-detail", "{order_id:" + id + "}");
    }

    /** Whether the server comes to have PHONE's order ID in status ST (the order's own status comes first). */
    static boolean reaches(String phone, int id, int st) throws Exception {
        return App.until(() -> {
            try {
                // The lazy match takes the first driver_status key; if the key is missing the text
                // is left whole, so the comparison fails rather than throws.
                return order(phone, id).replaceFirst("(?s).*?\"driver_status\":(\\d+).*", "$1").equals("" + st);
            } catch (Exception e) {
                // The lambda can't throw checked exceptions, so a failed call is rethrown as an
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Repeats the check through App.until so a label that changes after a server reply can be
     * awaited.
     */
    static boolean text(View v, int id, String want) throws Exception {
        return App.until(() -> ((TextView) v.findViewById(id)).getText().toString().equals(want));
    }

    static EditText edit(View v) {
        // Searches depth first in child order and returns the first EditText found; a leaf that is
        // neither an EditText nor a ViewGroup gives null.
        if (v instanceof EditText) return (EditText) v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            EditText e = edit(((ViewGroup) v).getChildAt(k));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void listAdvancesStatusInDriverStatusOrder() throws Exception {
        String phone = "13940000021";
        Activity a = centre(phone, 101, DriverStatus.WAIT_LOAD);
        // The position is set before any click, and the later check on "lat":31.2 shows it went to
        // the server with the status changes.
        Steps.at(31.2, 121.5);
        // Each pass moves one status along the getNextStatus chain from WAIT_LOAD until
        // UNLOAD_COMPLETE is reached, so the loop follows whatever order ContractUtils defines.
        for (int s = DriverStatus.WAIT_LOAD.getValue(); s < DriverStatus.UNLOAD_COMPLETE.getValue(); s = ContractUtils.getNextStatus(s)) {
            int n = ContractUtils.getNextStatus(s);
            // The button is looked up again on each pass because the card can be rebound after the
            // list refreshes.
            Button b = row(a, TransOrderFragment.class).findViewById(R.id.btn_item_picked_order_right);
            // The right-hand button is labelled with the text of the status the order is in now,
            // not of the next one.
            assertEquals(ContractUtils.getStatusText(s, 0), b.getText().toString());
            b.performClick();
            assertTrue(reaches(phone, 101, n));
            // The label is checked only while the new status is below UNLOAD_COMPLETE; after the
            // final step no label is checked.
            if (n < DriverStatus.UNLOAD_COMPLETE.getValue()) assertTrue(text(b, b.getId(), ContractUtils.getStatusText(n, 0)));
        }
        assertTrue(order(phone, 101).contains("\"lat\":31.2"));
        assertTrue(App.until(() -> Steps.dialog() != null && Steps.find(Steps.dialog(), "去看看") != null));
        Steps.find(Steps.dialog(), "去看看").performClick();
        // Page 2 is the tab that the evaluation test selects for finished orders.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_fg_my_trans)).getCurrentItem());
    }

    @Test
    public void leavingFarFromDestinationNeedsAReason() throws Exception {
        String phone = "13940000022";
        // Order 10201 below follows the same pattern as the search paging test, where copies of
        // 105 are taken as 10500 + k.
        Seeds.copies(102, 1, 0);
        Activity a = centre(phone, 10201, DriverStatus.ARRIVE_DEST);
        // This position is far from the coordinates used in the other tests and brings up the
        // out-of-range dialog.
        Steps.at(39.9, 116.4);
        row(a, TransOrderFragment.class).findViewById(R.id.btn_item_picked_order_right).performClick();
        assertTrue(App.until(() -> Steps.dialog() != null && Steps.find(Steps.dialog(), "您不在目的地5公里范围内") != null));
        Steps.dialog().findViewById(R.id.tv_custom_dialog_sure).performClick();
        // Confirming with no reason is refused with a toast, and the next check shows the status
        // did not move.
        assertEquals("请填写原因", App.toast("请填写原因"));
        assertTrue(reaches(phone, 10201, DriverStatus.ARRIVE_DEST.getValue()));
        // The same dialog stays open; edit finds its reason field, so the dialog must contain
        // exactly one EditText or the first one found must be the reason.
        View d = Steps.dialog();
        edit(d).setText("收货人改了卸货地址");
        d.findViewById(R.id.tv_custom_dialog_sure).performClick();
        assertTrue(reaches(phone, 10201, DriverStatus.LEAVE_DEST.getValue()));
        // The typed reason is stored on the order as accept_reason.
        assertTrue(order(phone, 10201).contains("\"accept_reason\":\"收货人改了卸货地址\""));
    }

    @Test
    public void detailAdvancesStatusAndOpensAttachments() throws Exception {
        String phone = "13940000023";
        Activity a = centre(phone, 104, DriverStatus.ARRIVE_LOAD);
        // Tapping the card itself, not its button, opens the order detail.
        row(a, TransOrderFragment.class).performClick();
        Activity d = App.next();
        assertTrue(d instanceof OrderDetailActivity);
        View root = d.getWindow().getDecorView();
        // The literals 3 and 4 stand for ARRIVE_LOAD and START_TRANS, following the list test's
        // rule that the button reads the current status's text.
        assertTrue(text(root, R.id.btn_source_detail_pick, ContractUtils.getStatusText(3, 0)));
        assertTrue(App.texts(d).contains("纺织品"));
        Steps.at(31.55, 120.27);
        Steps.click(d, R.id.btn_source_detail_pick);
        assertTrue(reaches(phone, 104, DriverStatus.START_TRANS.getValue()));
        assertTrue(text(root, R.id.btn_source_detail_pick, ContractUtils.getStatusText(4, 0)));
        Steps.click(d, R.id.rl_source_detail_attachment);
        // The attachment screen receives the order id as the orderId extra; 0 would mean it was
        // missing.
        assertEquals(104, App.next().getIntent().getIntExtra("orderId", 0));
    }

    @Test
    public void searchFindsOnlyMyOrdersKeepsHistoryAndAdvances() throws Exception {
        String phone = "13940000024";
        Activity a = centre(phone, 106, DriverStatus.WAIT_LOAD);
        a.findViewById(R.id.rl_toolbar_right_layout).performClick();
        Activity s = App.next();
        // With an empty keyword, search starts no activity.
        Steps.click(s, R.id.btn_search_order);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Two searches in a row start two result screens, and the history then lists the later
        // keyword first.
        for (String q : new String[]{"塑料", "南京"}) {
            ((EditText) s.findViewById(R.id.et_search_order_keyword)).setText(q);
            Steps.click(s, R.id.btn_search_order);
        }
        // The first started screen is only checked for type, and the list is read from the second,
        // the search for "南京".
        Activity r1 = App.next(), r = App.next();
        assertTrue(r1 instanceof SearchResultActivity);
        RecyclerView rv = r.findViewById(R.id.rv_search_result);
        assertTrue(App.until(() -> first(rv) != null));
        // Only this driver's order matches, so the list holds exactly one entry, order 106.
        assertEquals(1, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        assertEquals(106, ((MyOrderEntity) ((BaseQuickAdapter) rv.getAdapter()).getData().get(0)).getOrder_id());
        ListView history = s.findViewById(R.id.lv_search_order_history);
        assertEquals("南京", history.getAdapter().getItem(0));
        assertEquals("塑料", history.getAdapter().getItem(1));
        Steps.at(29.9, 121.8);
        // The status button also works from the search result card, and its label changes in
        // place.
        Button b = first(rv).findViewById(R.id.btn_item_picked_order_right);
        b.performClick();
        assertTrue(reaches(phone, 106, DriverStatus.ARRIVE_LOAD.getValue()));
        assertTrue(text(b, b.getId(), ContractUtils.getStatusText(3, 0)));
    }

    @Test
    public void searchResultsPageWithoutRepeats() throws Exception {
        String phone = "13940000025";
        // Eleven copies are taken as orders 10501 to 10511, which together with order 105 gives
        // this driver 12 orders.
        Seeds.copies(105, 11, -100);
        Activity a = centre(phone, 105, DriverStatus.WAIT_LOAD);
        for (int k = 1; k <= 11; k++) Api.call(phone, "1/shensy/freight-bill/take-an-order", "{order_id:" + (10500 + k) + "}");
        a.findViewById(R.id.rl_toolbar_right_layout).performClick();
        Activity s = App.next();
        ((EditText) s.findViewById(R.id.et_search_order_keyword)).setText("家电");
        Steps.click(s, R.id.btn_search_order);
        RecyclerView rv = App.next().findViewById(R.id.rv_search_result);
        // The first page holds 10 entries.
        assertTrue(App.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 10 && first(rv) != null));
        // Scrolling to the last card asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(App.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 10));
        // Letting pending work finish means any repeated page load would already be in the list
        // counted below.
        App.idle();
        List<MyOrderEntity> all = ((BaseQuickAdapter) rv.getAdapter()).getData();
        HashSet<Integer> ids = new HashSet<>();
        for (MyOrderEntity o : all) ids.add(o.getOrder_id());
        // 12 entries with 12 distinct ids means the second page added the remaining 2 and repeated
        // none.
        assertEquals(12, all.size());
        assertEquals(12, ids.size());
    }

    @Test
    public void ownerIsEvaluatedFromFinishedOrderDetail() throws Exception {
        String phone = "13940000026";
        Activity a = centre(phone, 103, DriverStatus.UNLOAD_COMPLETE);
        ((TabLayout) a.findViewById(R.id.tl_fg_my_trans)).getTabAt(2).select();
        row(a, FinishedOrderFragment.class).performClick();
        Activity d = App.next();
        View root = d.getWindow().getDecorView();
        assertTrue(text(root, R.id.btn_source_detail_contact, "评价货主"));
        Steps.click(d, R.id.btn_source_detail_contact);
        Activity e = App.next();
        assertTrue(e instanceof EvaluateOwnerActivity);
        assertTrue(App.until(() -> App.texts(e).contains("李明")));
        // Submitting without a star is refused with a toast.
        Steps.click(e, R.id.btn_evaluate_owner_commit);
        assertEquals("请选择评价", App.toast("请选择评价"));
        // The fourth star gives a rating of 4, which the server record shows below.
        Steps.click(e, R.id.iv_evaluate_owner_star4);
        Steps.click(e, R.id.btn_evaluate_owner_commit);
        assertEquals("评价成功，+5", App.toast("评价成功，+5"));
        assertTrue(App.until(e::isFinishing));
        assertTrue(order(phone, 103).contains("\"rating\":4"));
        // Evaluating moves the order to EVALUATED, and back on the detail the button switches from
        // evaluate to contact.
        assertTrue(reaches(phone, 103, DriverStatus.EVALUATED.getValue()));
        App.back(d, e);
        assertTrue(text(root, R.id.btn_source_detail_contact, "联系货主"));
    }

    @Test
    public void contractStateShownOnDetailAndSignedFromIt() throws Exception {
        String phone = "13940000027";
        Activity a = centre(phone, 102, DriverStatus.WAIT_LOAD);
        // The driver is verified after the order is set up and before the detail is opened.
        Steps.verify(phone);
        row(a, TransOrderFragment.class).performClick();
        Activity d = App.next();
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_source_detail_contract_status, "待乙方签署"));
        Steps.click(d, R.id.rl_source_detail_contract);
        Activity c = App.next();
        assertTrue(c instanceof SignContractActivity);
        // The contract screen is opened with contract number 1 and in signing mode.
        assertEquals(1, c.getIntent().getIntExtra("contractNum", 0));
        assertTrue(c.getIntent().getBooleanExtra("contractSign", false));
        RecyclerView signatures = c.findViewById(R.id.rv_sign_contract_signature);
        // One signature is listed before this driver signs.
        assertTrue(App.until(() -> signatures.getAdapter().getItemCount() == 1));
        Steps.click(c, R.id.btn_sign_contract_sign);
        assertEquals("签署成功", App.toast("签署成功"));
        // Opening the detail again from the list shows that both sides have signed.
        row(a, TransOrderFragment.class).performClick();
        assertTrue(text(App.next().getWindow().getDecorView(), R.id.tv_source_detail_contract_status, "双方已签署"));
    }
}
