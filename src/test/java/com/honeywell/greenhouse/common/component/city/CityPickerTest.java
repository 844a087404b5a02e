/*
 * Robolectric test of the city picker against a local test server started once for the class. A
 * first register and launch runs the upgrade check, whose stored version info must carry a
 * geo-fence radius of 5. The next login must record adcode version 1. The test then opens the
 * source tab's origin picker, picks a province, a city and a district by display text, and expects
 * the district in the origin field.
 */
package com.honeywell.greenhouse.common.component.city;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.honeywell.greenhouse.common.component.upgrade.support.UpgradeManager;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.source.ui.SourceFragment;

import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upgrade check on the login screen and the city list it brings on the next start; picking province/city/district. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    /**
     * One server serves every test in the class and is stopped after all of them.
     */
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Finds the AdapterView using adapter a inside the dialog window and clicks the first item
     * whose text equals name; if none matches, it fails and reports how many items were offered.
     */
    static void pick(CityPickerDialog<?> d, CityUnitAdapter<?> a, String name) {
        AdapterView<?> g = grid(d.getDialog().getWindow().getDecorView(), a);
        for (int i = 0; i < a.getCount(); i++)
            if (name.equals(((ViewTextProvider) a.getItem(i)).getViewText())) {
                // Passes a null view, with the position also used as the row id.
                g.performItemClick(null, i, i);
                return;
            }
        fail(name + " not offered among " + a.getCount());
    }

    /**
     * Depth-first search by adapter identity; returns the first match or null.
     */
    static AdapterView<?> grid(View v, Object adapter) {
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() == adapter) return (AdapterView<?>) v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            AdapterView<?> g = grid(((ViewGroup) v).getChildAt(k), adapter);
            if (g != null) return g;
        }
        return null;
    }

    @Test
    public void upgradeCheckBringsTheCityListAndThePickerOffersIt() throws Exception {
        App.register("13930000051", "secret123");
        App.launch();
        App.next();
        // Polls up to 50 idle rounds until the saved version info mentions geo_fence, since the
        // check completes later.
        for (int k = 0; k < 50 && !PreferenceUtils.get("versionInfo", "{}").toString().contains("geo_fence"); k++) App.idle();
        assertEquals(5, UpgradeManager.getInstance().getVersionInfo().getGeo_fence_radius_in_km());

        // A second launch and login comes before adcode version 1 is expected.
        App.launch();
        Activity main = App.logIn(App.next(), "13930000051", "secret123");
        assertEquals(1, PreferenceUtils.get("currentAdcodeVersion", 0));
        SourceFragment source = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof SourceFragment) source = (SourceFragment) f;
        source.getView().findViewById(R.id.tv_fg_source_original).performClick();
        CityPickerDialog<?> d = null;
        // Waits up to 50 idle rounds for the dialog tagged city, then idles once more before
        // picking.
        for (int k = 0; k < 50 && (d = (CityPickerDialog<?>) source.getFragmentManager().findFragmentByTag("city")) == null; k++) App.idle();
        App.idle();
        // Picks run province, city, district in turn, each from its own adapter.
        pick(d, d.provinceAdapter, "江苏省");
        pick(d, d.cityAdapter, "苏州市");
        pick(d, d.districtAdapter, "吴中区");
        // Only the district name, not the full path, is expected in the field.
        assertEquals("吴中区", ((TextView) source.getView().findViewById(R.id.tv_fg_source_original)).getText().toString());
    }
}
