/*
 * Follows one unread message from badge to read. After login the route fragment's left badge shows
 * 1; tapping it opens the message centre, and tapping the message shows it in a dialog, marks it
 * read and hides the badge. Credit is read after the first tap and again after a second tap, and
 * must stay the same.
 */
package com.honeywell.greenhouse.common.msgcenter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.route.ui.RouteFragment;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Message centre: the unread badge on the route tab, the list, reading a message (marked read, badge cleared). */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void badgeOpensTheListAndReadingClearsIt() throws Exception {
        Activity main = App.login("13930000041", "secret123");
        RouteFragment route = null;
        // Finds the route fragment among the main activity's fragments; if there is none, route
        // stays null and the badge check throws.
        for (Object f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof RouteFragment) route = (RouteFragment) f;
        // The unread count arrives asynchronously, so this polls up to 50 idles for the badge to
        // show.
        for (int k = 0; k < 50 && route.leftBadge.getVisibility() != View.VISIBLE; k++) App.idle();
        assertEquals("1", route.leftBadge.getText().toString());

        route.getView().findViewById(R.id.rl_toolbar_left_layout).performClick();
        Activity msgs = App.next();
        assertTrue(msgs instanceof MsgCenterActivity);
        RecyclerView rv = msgs.findViewById(R.id.rv_msg_center);
        for (int k = 0; k < 50 && rv.findViewHolderForAdapterPosition(0) == null; k++) App.idle();
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        // The row shows title, unread tag and body, in that order.
        assertTrue(App.texts(msgs), App.texts(msgs).contains("欢迎加入\n未读\n注册成功"));

        item.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Marking the message read hides the badge only after the server answers, hence the
        // polling.
        for (int k = 0; k < 50 && route.leftBadge.getVisibility() == View.VISIBLE; k++) App.idle();
        assertEquals(View.GONE, route.leftBadge.getVisibility());
        assertFalse(App.texts(msgs).contains("未读"));
        assertEquals("3", Freight.user("13930000041", "credit"));
        // Opening the already-read message again leaves the credit at "3".
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int k = 0; k < 10; k++) App.idle();
        assertEquals("3", Freight.user("13930000041", "credit"));
    }
}
