/*
 * Runs the coupon shop as a driver reaches it from the points page. The driver earns credit by
 * taking orders, exchanges one coupon, is refused a second, then switches to the second tab and
 * deletes the coupon there. Helpers find the list on the pager's current page, wait for its rows,
 * and wait for toasts, each by pumping App.idle() a bounded number of times. Freight reads the
 * server's credit and coupon state back to confirm what the screens show.
 */
package com.honeywell.greenhouse.common.coupon;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.module.bonuspoints.BonusPointsActivity;
import com.honeywell.greenhouse.driver.App;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons: the shop (exchange for points, refused without enough points), my coupons, delete. */
@RunWith(RobolectricTestRunner.class)
public class CouponShopTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    static RecyclerView list(Activity shop) {
        ViewPager vp = shop.findViewById(R.id.vp_coupon_shop);
        // Finds the fragment by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives its pages. After the tab switch, the same helper returns the
        // other tab's list.
        return ((FragmentActivity) shop).getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":"
                + vp.getCurrentItem()).getView().findViewById(R.id.rv_fg_coupon_list);
    }

    static List<?> data(Activity shop) {
        return ((BaseQuickAdapter<?, ?>) list(shop).getAdapter()).getData();
    }

    static Button button(Activity shop, int item) throws Exception {
        // Rows bind asynchronously, so this polls up to 100 idles for the view holder. If it is
        // still missing, the next line throws a NullPointerException.
        for (int k = 0; k < 100 && list(shop).findViewHolderForAdapterPosition(item) == null; k++) App.idle();
        return list(shop).findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.btn_item_coupon);
    }

    static void toast(String text) throws Exception {
        // Waits up to 50 idles for this exact toast, then asserts, so a timeout reports whichever
        // toast came last.
        for (int k = 0; k < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); k++) App.idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeForPointsThenDeleteFromMyCoupons() throws Exception {
        String phone = "13930000031";
        App.login(phone, "secret123");
        // Five take-an-order calls build up the credit that the exchange spends. After one
        // 50-point exchange, the server reports 2 left.
        for (int order = 101; order <= 105; order++)
            Freight.call(phone, "1/shensy/freight-bill/take-an-order", "{\"order_id\":" + order + "}");
        Robolectric.buildActivity(BonusPointsActivity.class).setup().get().findViewById(R.id.btn_bonus_points).performClick();
        // App.next() returns the activity that the button click started.
        Activity shop = App.next();
        assertTrue(shop instanceof CouponShopActivity);
        Button first = button(shop, 0);
        assertEquals("50积分兑换", first.getText().toString());
        first.performClick();
        toast("兑换成功");
        assertEquals("已兑换", button(shop, 0).getText().toString());
        assertEquals("2", Freight.user(phone, "credit"));
        // With 2 points left, the second item is refused with a toast.
        button(shop, 1).performClick();
        toast("积分不足");

        ((TabLayout) shop.findViewById(R.id.tl_coupon_shop)).getTabAt(1).select();
        Button mine = button(shop, 0);
        assertEquals("删除", mine.getText().toString());
        mine.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int k = 0; k < 50 && !data(shop).isEmpty(); k++) App.idle();
        assertTrue(data(shop).isEmpty());
        // The server must agree that the driver has no status-1 coupons left.
        assertTrue(((List<?>) Freight.call(phone, "1/shensy/coupon/my", "{\"status\":1}")).isEmpty());
    }
}
