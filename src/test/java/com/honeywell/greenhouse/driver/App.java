package com.honeywell.greenhouse.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;

import butterknife.internal.DebouncingOnClickListener;

import greenhouse.server.Server;
import greenhouse.server.Sms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test and start support: the stand-in server on localhost, and the app driven as Android drives it. */
public final class App {
    /**
     * Set by the build. Its port is where the server listens; paths are appended directly, so it
     * must end with "/".
     */
    static final String BASE = System.getProperty("greenhouse.base_url");

    public static void startServer() throws Exception {
        Server.start(new URL(BASE).getPort());
        // Clicks are reopened for each class as well as at every launch.
        reopenClicks();
    }

    /** ButterKnife lets one click through per frame and reopens on the main looper, which Robolectric empties between
     *  tests: a test that ends on a click would leave the next test's clicks shut. */
    static void reopenClicks() throws Exception {
        // The flag is a private static field, set through reflection.
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** Signs a driver up on the server through the sign-up endpoints (SMS code, then register). */
    public static void register(String phone, String password) throws Exception {
        // The code must be fetched first; register sends the code the server recorded for PHONE.
        post("1/shensy/noauth/verifycode/fetch", "{\"nation_code\":\"86\",\"mob_no\":\"" + phone + "\",\"op\":1,\"app_type\":2}");
        post("1/shensy/noauth/register", "{\"nation_code\":\"86\",\"mob_no\":\"" + phone + "\",\"psw\":\"" + password
                + "\",\"verify_code\":\"" + Sms.code(phone) + "\",\"user_type\":2,\"app_type\":2}");
    }

    static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String r = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Any answer without "code":0 fails with path and body; an HTTP error status already
        // throws in getInputStream.
        if (!r.contains("\"code\":0")) throw new AssertionError(path + " -> " + r);
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, the user having granted the app's permissions. */
    public static Activity launch() throws Exception {
        reopenClicks();
        // a test's app is a new process: drop the location singleton bound to an earlier test's Application
        Field f = LocationManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // Grants every permission the manifest asks for, so no permission prompt stops the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(i);
    }

    static Activity start(Intent i) throws Exception {
        // An explicit component is used as given; otherwise the intent is resolved like the
        // launcher intent.
        String cls = i.getComponent() != null ? i.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0).activityInfo.name;
        // setup takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), i).setup().get();
    }

    /** Signs PHONE up, starts the app from its launcher and logs in on the login screen; returns the main screen. */
    public static Activity login(String phone, String password) throws Exception {
        register(phone, password);
        launch();
        // The launcher is expected to lead to the login screen for a driver not yet logged in.
        return logIn(next(), phone, password);
    }

    /** Types phone and password into the login screen and taps login; returns the screen it leads to. */
    public static Activity logIn(Activity login, String phone, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login_login).performClick();
        return next();
    }

    /** PHONE logs in, takes ORDER through the app's HttpUtils (the server's owner confirms it, greenhouse.confirm_ms
     *  after the take, at once by default) and moves it on through HttpUtils up to STATUS. Returns the main screen. */
    public static Activity driverWithOrder(String phone, int order, DriverStatus status) throws Exception {
        Activity main = login(phone, "secret123");
        call(o -> HttpUtils.getInstance().takeOrder(order, 0, 0, "", o));
        // Each pass sends the status after s, so the order goes through every step in turn. It
        // stops at the first s not below STATUS; for WAIT_LOAD nothing is sent.
        for (int s = DriverStatus.WAIT_LOAD.getValue(); s < status.getValue(); s = ContractUtils.getNextStatus(s)) {
            // A fresh local because the lambda needs an effectively final value while s changes.
            int n = ContractUtils.getNextStatus(s);
            call(o -> HttpUtils.getInstance().updateOrderStatus(order, 0, 0, "", n, "", o));
        }
        return main;
    }

    /** Runs an app request with an observer until it answers; returns its data, fails with the server's message. */
    public static Object call(Consumer<BaseObserver<Object>> request) throws Exception {
        // r[0] holds the data and r[1] the end: "" on completion, the error on failure. An array
        // because the observer cannot assign locals.
        Object[] r = new Object[2];
        request.accept(new BaseObserver<Object>() {
            public void onNext(Object o) { r[0] = o; }
            public void onComplete() { r[1] = ""; }
            public void onError(ResponseThrowable e) { r[1] = e; }
            public void showDialog() {}
            public void hideDialog() {}
        });
        // Answers reach the observer on the main looper, so it is idled while waiting, for at most
        // 15 s.
        for (long end = System.currentTimeMillis() + 15000; r[1] == null; idle())
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
        if (r[1] instanceof ResponseThrowable) throw new AssertionError(((ResponseThrowable) r[1]).getMessage());
        // null if the request completes without data.
        return r[0];
    }

    /** Lets the app run (main looper and its background requests) until it starts another activity; starts that one. */
    public static Activity next() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        Intent i;
        // getNextStartedActivity takes the intent off the queue, so each started screen is
        // returned once.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no activity started");
            idle();
        }
        return start(i);
    }

    /** CLOSED finishes and BELOW, the screen under it, comes back to the front with CLOSED's result. */
    public static void back(Activity below, Activity closed) throws Exception {
        // Android's order on return: the lower screen was paused and stopped while covered, gets
        // the result, then restarts and resumes.
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(below);
        i.callActivityOnStop(below);
        shadowOf(below).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        i.callActivityOnRestart(below);
        i.callActivityOnStart(below);
        i.callActivityOnResume(below);
        idle();
    }

    /** Lets the app run until C holds (at most 10 s of real time, the machine may be busy); whether it does. */
    public static boolean until(BooleanSupplier c) throws Exception {
        // The condition is checked once more after the time runs out; the result is returned,
        // never thrown.
        for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean() && System.currentTimeMillis() < end; ) idle();
        return c.getAsBoolean();
    }

    /** Runs the main looper for a moment, letting background requests answer. */
    public static void idle() throws InterruptedException {
        // Runs main-looper tasks due within 100 ms of looper time, delayed ones included. The real
        // sleep gives background request threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /** Lets the app run until its latest toast reads WANT (see until); returns the latest toast. */
    public static String toast(String want) throws Exception {
        // Returns the latest toast even when it never matched, so the caller's assertEquals shows
        // what actually appeared.
        until(() -> want.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts the screen shows, one per line. */
    public static String texts(Activity a) {
        StringBuilder b = new StringBuilder();
        texts(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void texts(View v, StringBuilder b) {
        // Hidden views and everything under them are left out, as are empty texts.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), b);
    }

    /** Prints what the screen shows and saves a screenshot to target/NAME.png. */
    public static void show(Activity a, String name) throws Exception {
        System.out.println("== " + a.getClass().getSimpleName() + "\n" + texts(a));
        View root = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which an unlaid-out screen has.
        Bitmap bm = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        // The target directory must already exist.
        try (FileOutputStream o = new FileOutputStream(new File("target", name + ".png"))) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
