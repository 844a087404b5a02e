/*
 * Tests e-contract signing and rejection for a driver's order with Robolectric against a local
 * test server. order fetches the driver's assigned orders of one status through HttpUtils, and
 * ContractUtils opens the contract screen for that order. shown fetches the HTML at the URL the
 * contract web view last loaded, so the test reads the contract as the server serves it. Signing
 * and rejection are checked through toasts, the screen's bottom bar and the kept contract record.
 */
package com.honeywell.greenhouse.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import greenhouse.server.Kept;
import greenhouse.server.Server;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An order's e-contracts: view, sign with the driver's signature, reject. */
@RunWith(RobolectricTestRunner.class)
public class SignContractTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** The driver's order as his order list has it. */
    @SuppressWarnings("unchecked")
    static MyOrderEntity order(int status) throws Exception {
        // Asks for the first ten assigned orders with the given status and returns the first one,
        // so the driver must have at least one such order.
        return ((List<MyOrderEntity>) App.call(o -> HttpUtils.getInstance().listAssignedOrder(new int[]{status}, 0, 10, o))).get(0);
    }

    static String shown(Activity a) throws Exception {
        String url = shadowOf((WebView) a.findViewById(R.id.wv_sign_contract)).getLastLoadedUrl();
        // Robolectric's web view fetches nothing, so the page is read straight from its URL.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Searches a view tree depth-first for its first EditText and returns null if there is none;
     * the test uses it to find the reason field inside the reject dialog.
     */
    static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            EditText e = edit(((ViewGroup) v).getChildAt(k));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void settlerContractIsSignedAndReceiptContractRejected() throws Exception {
        Activity main = App.driverWithOrder("13920000041", 102, DriverStatus.UNLOAD_COMPLETE);
        Steps.verify("13920000041");
        ContractUtils.openSignContract(order(7), main);
        Activity c = App.next();
        App.idle();
        // The settlement contract page shows the contract as waiting for a signature.
        assertTrue(shown(c).contains("结算协议") && shown(c).contains("待签署"));
        RecyclerView signatures = c.findViewById(R.id.rv_sign_contract_signature);
        // Signing waits until the driver's one signature has loaded into the list.
        assertTrue(App.until(() -> signatures.getAdapter().getItemCount() == 1));
        Steps.click(c, R.id.btn_sign_contract_sign);
        assertEquals("签署成功", App.toast("签署成功"));
        // Once signed, the screen hides its bottom bar and the page shows the contract as signed.
        assertFalse(c.findViewById(R.id.ll_sign_contract_bottom).isShown());
        assertTrue(shown(c).contains("已签署"));

        // Opening the signed contract again also shows no bottom bar.
        ContractUtils.openSignContract(order(7), main);
        assertFalse(App.next().findViewById(R.id.ll_sign_contract_bottom).isShown());

        String photo = Steps.photo("receipt").getPath();
        // A receipt photo is uploaded for order 102 before the receipt contract is opened.
        App.call(o -> RetrofitHelper.getInstance().toObserver(RetrofitHelper.getInstance().uploadAttach(102, "", photo, 2, 0, 0, ""), o));
        ContractUtils.openReceiptContract(order(8), main, false);
        Activity r = App.next();
        App.idle();
        assertTrue(shown(r).contains("补充协议"));
        Steps.click(r, R.id.btn_sign_contract_reject);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's reason field is found by walking its view tree, then filled with the
        // rejection reason.
        edit(d.getWindow().getDecorView()).setText("回单数量不对");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("已拒签", App.toast("已拒签"));
        // A rejection closes the contract screen, and the server records it on the contract whose
        // kind is 3.
        assertTrue(r.isFinishing());
        assertEquals("5", Kept.field("contracts", "kind", 3, "b_state"));
    }
}
