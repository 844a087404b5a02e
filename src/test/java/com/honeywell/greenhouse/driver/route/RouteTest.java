/*
 * Robolectric tests of the driver's preferred routes: adding one through the pickers, refusing a
 * duplicate or a ninth route, the switches and delete, and the new-source count on a route.
 * withRoutes registers a phone, adds routes straight through the server with notification on, logs
 * in and waits until the route list shows them. The adapter and row helpers read that list, and
 * routes reads the server's list for the changes.
 */
package com.honeywell.greenhouse.driver.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.route.ui.AddRouteActivity;
import com.honeywell.greenhouse.driver.route.ui.RouteSourceActivity;
import com.honeywell.greenhouse.driver.source.SourceTest;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.ui.SourceDetailActivity;

import greenhouse.server.Api;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Preferred routes (list, push switches, delete, at most 8), adding a route, the sources on one route. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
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

    /** Signs PHONE up with routes FROM->TO (province adcodes, pairs), logs in; the route tab once it lists them. */
    static Activity withRoutes(String phone, boolean verified, String... codes) throws Exception {
        // Codes come in from-to pairs; an odd count makes codes[k + 1] throw
        // ArrayIndexOutOfBoundsException.
        App.register(phone, Steps.PWD);
        if (verified) Steps.verify(phone);
        for (int k = 0; k < codes.length; k += 2)
            Api.call(phone, "1/shensy/frequently-used-route/add", "{from_adcode:'" + codes[k] + "',from_province:'P" + codes[k]
                    + "',to_adcode:'" + codes[k + 1] + "',to_province:'P" + codes[k + 1] + "',notification_switch:1}");
        App.launch();
        Activity main = App.logIn(App.next(), phone, Steps.PWD);
        // The route tab must list one entry for each pair before the test goes on.
        assertTrue(App.until(() -> adapter(main).getData().size() == codes.length / 2));
        return main;
    }

    static BaseQuickAdapter adapter(Activity main) {
        return (BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_fg_route_content)).getAdapter();
    }

    static View row(Activity main, int pos) {
        // Throws NullPointerException if no holder is bound at pos yet, so callers use it once the
        // list is shown.
        return ((RecyclerView) main.findViewById(R.id.rv_fg_route_content)).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String routes(String phone) throws Exception {
        return Api.call(phone, "1/shensy/frequently-used-route/list", "{}");
    }

    @Test
    public void addsRouteChosenInPickers() throws Exception {
        Activity main = App.login("13940000011", Steps.PWD);
        Steps.click(main, R.id.btn_fg_route_add);
        Activity add = App.next();
        assertTrue(add instanceof AddRouteActivity);
        // An empty form is refused with the choose-origin toast before any request.
        Steps.click(add, R.id.btn_add_route_sure);
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        SourceTest.place(add, R.id.et_add_route_original, "上海市");
        SourceTest.place(add, R.id.et_add_route_dest, "江苏省");
        assertEquals("上海市", ((TextView) add.findViewById(R.id.et_add_route_original)).getText().toString());
        Steps.click(add, R.id.btn_add_route_sure);
        assertTrue(App.until(add::isFinishing));
        String r = routes("13940000011");
        // Picking Shanghai by name stores adcode 310000, and the province name comes from the
        // picker.
        assertTrue(r, r.contains("\"from_adcode\":\"310000\"") && r.contains("\"to_province\":\"江苏省\""));
        App.back(main, add);
        // The success message shows on the main screen once the add screen has returned.
        assertTrue(App.until(() -> App.texts(main).contains("路线添加成功")));
        assertTrue(App.until(() -> adapter(main).getData().size() == 1));
    }

    @Test
    public void sameRouteTwiceIsRefused() throws Exception {
        Activity main = withRoutes("13940000012", false, "310000", "320000");
        Steps.click(main, R.id.btn_fg_route_add);
        Activity add = App.next();
        SourceTest.place(add, R.id.et_add_route_original, "上海市");
        SourceTest.place(add, R.id.et_add_route_dest, "江苏省");
        Steps.click(add, R.id.btn_add_route_sure);
        // The duplicate is refused with a toast and the add screen stays open.
        assertEquals("该路线已存在", App.toast("该路线已存在"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void ninthRouteIsRefusedBeforeAddScreen() throws Exception {
        // Eight pairs fill the route limit.
        Activity main = withRoutes("13940000013", false, "110000", "310000", "110000", "320000", "110000", "330000", "110000", "440000",
                "310000", "110000", "310000", "320000", "310000", "330000", "310000", "440000");
        Steps.click(main, R.id.btn_fg_route_add);
        assertTrue(App.until(() -> App.texts(main).contains("路线数量已达上限")));
        // The ninth attempt shows the limit message on the main screen and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void switchesAndDeleteReachServer() throws Exception {
        Activity main = withRoutes("13940000014", false, "310000", "320000", "330000", "320000");
        Steps.click(main, R.id.iv_fg_route_switch);
        assertTrue(App.until(() -> App.texts(main).contains("已关闭全部路线提醒")));
        // The regex keeps only the notification_switch pair from the user info and wraps it in
        // braces, so turning off the master switch leaves it at 0.
        assertEquals("{\"notification_switch\":0}", Api.call("13940000014", "1/shensy/user/info", "{}").replaceAll(".*(\"notification_switch\":\\d).*", "{$1}"));
        row(main, 0).findViewById(R.id.iv_item_route_notify).performClick();
        assertTrue(App.until(() -> App.texts(main).contains("已关闭路线提醒")));
        String r = routes("13940000014");
        // The server lists the 330000 route first, and it is the one in row 0, so only that
        // route's switch turns to 0 while the other keeps 1.
        assertTrue(r, r.startsWith("[{\"from_adcode\":\"330000\"") && r.contains("\"notification_switch\":0") && r.contains("\"notification_switch\":1"));
        row(main, 0).findViewById(R.id.iv_item_route_delete).performClick();
        assertTrue(App.until(() -> App.texts(main).contains("路线已删除")));
        assertEquals(1, adapter(main).getData().size());
        r = routes("13940000014");
        // Deleting row 0 removes the 330000 route and keeps the 310000 one.
        assertTrue(r, !r.contains("330000") && r.contains("310000"));
    }

    @Test
    public void routeShowsItsNewSourcesUntilSeen() throws Exception {
        // The driver is verified here, so order 101 on this route counts as one new source.
        Activity main = withRoutes("13940000015", true, "310000", "320000");
        TextView count = row(main, 0).findViewById(R.id.tv_item_route_num);
        assertEquals("1", count.getText().toString());
        row(main, 0).findViewById(R.id.ll_item_route_main).performClick();
        Activity route = App.next();
        assertTrue(route instanceof RouteSourceActivity);
        RecyclerView rv = route.findViewById(R.id.rv_route_source);
        assertTrue(App.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1));
        assertEquals(101, ((MyOrderEntity) ((BaseQuickAdapter) rv.getAdapter()).getData().get(0)).getOrder_id());
        App.idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = App.next();
        assertTrue(detail instanceof SourceDetailActivity);
        assertEquals(101, detail.getIntent().getIntExtra("order_id", 0));
        App.back(main, route);
        // After the route's sources have been seen, the count on the row is hidden.
        assertTrue(App.until(() -> row(main, 0).findViewById(R.id.tv_item_route_num).getVisibility() == View.GONE));
    }
}
