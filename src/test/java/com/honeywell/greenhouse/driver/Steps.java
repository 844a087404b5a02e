package com.honeywell.greenhouse.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import greenhouse.server.Freight;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a driver does on screen, in a few words. */
public final class Steps {
    /**
     * Every driver set up by verifiedMain uses this password.
     */
    public static final String PWD = "secret123";

    /** The server audits PHONE's identity and a truck (plate 沪B + the phone's last 5 digits): he is verified. */
    public static void verify(String phone) throws Exception {
        Freight.call(phone, "1/shensy/audit/driver-info/upload", "{name:'王强',person_id:'11010519491231002X',bank_card_number:'6222020200000000002',bank_name:'中国银行',"
                + "recommender:'刘洋',company_name:'',avatar_url:'files/a.jpg',person_id_url_front:'files/f.jpg',person_id_url_back:'files/b.jpg',driver_license_url:'files/l.jpg'}");
        // substring(6) of an 11-digit phone is its last 5 digits: 13950000101 gives plate 沪B00101.
        Freight.call(phone, "1/shensy/audit/vehicle-info/upload", "{driver_vehicle:{vehicle:{truck_id:'沪B" + phone.substring(6) + "',truck_type:3,truck_length:9.6}}}");
        // Sent after both uploads, closing the verification upload.
        Freight.call(phone, "1/shensy/audit/finishUploadVrfInfo", "{}");
    }

    /** A verified driver logged in: the main screen. */
    public static Activity verifiedMain(String phone) throws Exception {
        App.register(phone, PWD);
        verify(phone);
        App.launch();
        return App.logIn(App.next(), phone, PWD);
    }

    /** Taps bottom tab I of the main screen (0 routes, 1 sources, 3 service, 4 mine). */
    public static void tab(Activity main, int i) throws Exception {
        ((ViewGroup) main.findViewById(R.id.tl_main_bottom)).getChildAt(i).performClick();
        App.idle();
    }

    /** Taps the view ID of A. */
    public static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        App.idle();
    }

    /** Taps the visible view showing TEXT (or its clickable parent) once A shows it. */
    public static void tap(Activity a, String text) throws Exception {
        // If TEXT never shows within the wait, v is null and the climb below throws.
        until(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        App.idle();
    }

    /** Taps the view showing TEXT (or its clickable parent) in the dialog on screen. */
    public static void choose(String text) throws Exception {
        // Needs a shown dialog that contains TEXT; otherwise v is null and the climb throws.
        View v = find(dialog(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        App.idle();
    }

    /** Lets the app run until C holds (at most 5 s); whether it does. */
    public static boolean until(BooleanSupplier c) throws Exception {
        // At most 50 idle rounds; C is checked once more after the last round, so a condition met
        // on that round still counts.
        for (int k = 0; k < 50 && !c.getAsBoolean(); k++) App.idle();
        return c.getAsBoolean();
    }

    /** Lets the app run until A shows TEXT (at most 5 s); whether it does. */
    public static boolean shows(Activity a, String text) throws Exception {
        return until(() -> App.texts(a).contains(text));
    }

    /**
     * Depth-first, first match in child order. A view that is not VISIBLE hides its whole subtree.
     * contentEquals compares styled text by its characters.
     */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The dialog on top of the screen. */
    public static View dialog() {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back and returns the newest one still showing; null
        // when none is.
        for (int k = l.size() - 1; k >= 0; k--) if (l.get(k).isShowing()) return l.get(k).getWindow().getDecorView();
        return null;
    }

    /** Taps the sure button of the dialog on screen. */
    public static void sure() throws Exception {
        // Needs a dialog on screen, or dialog() is null and this throws.
        dialog().findViewById(R.id.btn_dialog_sure).performClick();
        App.idle();
    }

    /** The phone's position fix. */
    public static void at(double lat, double lon) throws Exception {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // A fix needs both a wall-clock time and an elapsed-realtime stamp to be complete on
        // Android.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        App.idle();
    }

    /** A photo file in the phone's storage. */
    public static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // A real 40x30 JPEG at quality 90, so the app can decode what it is handed.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /** Taps TRIGGER, chooses "from album" and picks PHOTO in the gallery. */
    public static void pick(Activity a, View trigger, File photo) throws Exception {
        trigger.performClick();
        App.idle();
        dialog().findViewById(R.id.tv_layout_select_pic_choose).performClick();
        App.idle();
        // The gallery request the app started; its result returns the file's URI as if the user
        // had chosen it.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        App.idle();
    }

    /** Picks PHOTO as with pick(), then crops it on the crop screen that opens. */
    public static void pickCropped(Activity a, View trigger, File photo) throws Exception {
        pick(a, trigger, photo);
        // Peeked before App.next() takes the crop screen, so the request intent stays available
        // for the result.
        Intent crop = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity c = App.next();
        click(c, R.id.btn_crop_image_done);
        // The crop screen's result code goes back to A with no data.
        shadowOf(a).receiveResult(crop, shadowOf(c).getResultCode(), null);
    }

    /** Turns a picker wheel to item I, as a finger does. */
    public static void spin(NumberPicker p, int i) throws Exception {
        // setValueInternal with notify true fires the value-change listener; setValue would not
        // notify.
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(p, i, true);
    }

    /** Types S into the field ID of A. */
    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Types Q into the search box of the picker on screen and taps its search icon. */
    public static void search(String q) throws Exception {
        TextView e = dialog().findViewById(R.id.et_picker_search_edit);
        e.setText(q);
        // An ACTION_UP at x 10000 lands past the field's right edge, where the search icon sits.
        e.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 5, 0));
        // Waits until the picker dialog is found again after the search.
        until(() -> dialog().findViewById(R.id.et_picker_search_edit) != null);
    }

    /** The screen A comes back to the front (the one above it closed). */
    public static void resume(Activity a) throws Exception {
        // A's onResume is called directly, so whatever A does on coming back runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        App.idle();
    }

    /** Fills the truck form F: plate, type, length, weight, owner, trailer, licence no, settlement company, photos. */
    public static void fillTruck(Activity f, String plate) throws Exception {
        type(f, R.id.et_verify_truck_truck_id, plate);
        click(f, R.id.et_verify_truck_type);
        // sure() accepts the picker's first item without choosing, for type and for length.
        sure();
        click(f, R.id.et_verify_truck_length);
        sure();
        type(f, R.id.et_verify_truck_weight, "18");
        type(f, R.id.et_verify_truck_owner_name, "王强");
        type(f, R.id.et_verify_truck_trailer_id, "沪D1234挂");
        type(f, R.id.et_verify_truck_road_transport_license_no, "310000999999");
        click(f, R.id.btn_verify_truck_settlement_type);
        // The search narrows the company list before sure() accepts the first item.
        search("运通");
        sure();
        // The view id goes into the file name so each photo slot gets its own file.
        for (int id : new int[]{R.id.rl_verify_truck_driver_CLIVTA, R.id.rl_verify_truck_truck_licence, R.id.rl_verify_truck_trans_license,
                R.id.rl_verify_truck_group_photo}) pick(f, f.findViewById(id), photo("p" + id));
    }
}
