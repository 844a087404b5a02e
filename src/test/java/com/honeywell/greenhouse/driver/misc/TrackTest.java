/*
 * A Robolectric test of location tracking for a taken order: taking the order starts the location
 * service, each fix is stored locally and marked uploaded, and the server's point list for the
 * order holds the fixes. The stored points are then given to the track path screen, and its map
 * overlays are read to check the start and end markers and the line through every fix.
 */
package com.honeywell.greenhouse.driver.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.honeywell.greenhouse.common.model.LocationPoint;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.DriverApp;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;
import com.honeywell.greenhouse.driver.misc.service.LocationService;
import com.honeywell.greenhouse.driver.misc.ui.activity.TrackPathActivity;

import greenhouse.server.Freight;
import greenhouse.server.Server;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location service keeps each fix and uploads it; the track path screen replays the kept fixes. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void fixesAreKeptUploadedAndReplayed() throws Exception {
        Steps.verifiedMain("13950000081");
        // Taking the order is what starts the location service, checked through the next started
        // service.
        Freight.call("13950000081", "1/shensy/freight-bill/take-an-order", "{order_id:102}");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // The service is built from the started intent and driven through create and one start
        // command by hand.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        double[][] fixes = {{31.20, 121.40}, {31.25, 121.45}, {31.30, 121.52}};
        for (double[] f : fixes) {
            // A minute of main-looper time passes before each new position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            Steps.at(f[0], f[1]);
            // After each fix every stored point must be marked uploaded before the next one is
            // sent.
            assertTrue(Steps.until(() -> DriverApp.getInstance().getDbSession().locationPointDao.loadAll().stream().allMatch(LocationPoint::getUploaded)));
        }
        List<LocationPoint> kept = DriverApp.getInstance().getDbSession().locationPointDao.loadAll();
        // The three fixes give three stored points.
        assertEquals(3, kept.size());
        String track = String.valueOf(Freight.call("13950000081", "1/shensy/gis/freight-bill-point/list", "{order_id:102}"));
        // The server's JSON drops trailing zeros, so 31.20 and 121.40 appear as 31.2 and 121.4.
        assertTrue(track, track.contains("\"lat\":31.2,\"lon\":121.4") && track.contains("\"lat\":31.3,\"lon\":121.52"));

        Activity a = Robolectric.buildActivity(TrackPathActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackPathActivity.class).putParcelableArrayListExtra("locationPoints", new ArrayList<>(kept))).setup().get();
        App.idle();
        AMap map = ((MapView) a.findViewById(R.id.map_track_path)).getMap();
        List<LatLng> markers = new ArrayList<>(), line = new ArrayList<>();
        for (Object o : map.overlays) {
            if (o instanceof Marker) markers.add(((Marker) o).position);
            // Of the polylines, the one with the most points is kept as the track.
            if (o instanceof Polyline && ((Polyline) o).options.points.size() > line.size()) line = ((Polyline) o).options.points;
        }
        // Two markers sit on the first and last fixes, 31.20 and 31.30, and the line passes
        // through all three.
        assertEquals(2, markers.size());
        assertEquals(31.20, markers.get(0).latitude, 1e-9);
        assertEquals(31.30, markers.get(1).latitude, 1e-9);
        assertEquals(3, line.size());
    }
}
