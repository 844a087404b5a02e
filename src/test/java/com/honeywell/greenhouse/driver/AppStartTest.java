/*
 * Runs the whole start path against the local server and saves screenshots of the login and main
 * screens. Native graphics mode lets App.show draw real pixels into those PNG files. The phone
 * number and password come from system properties, with defaults, so the same test can run with
 * other credentials.
 */
package com.honeywell.greenhouse.driver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.honeywell.greenhouse.common.ui.activity.LoginActivity;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;

import greenhouse.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: launcher -> login screen -> (phone, password) -> main screen. Also README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void launcherLeadsToLoginAndLoginToMainTabs() throws Exception {
        // greenhouse.phone and greenhouse.password override the defaults.
        String phone = System.getProperty("greenhouse.phone", "13912345678");
        String password = System.getProperty("greenhouse.password", "secret123");
        App.register(phone, password);
        App.launch();
        Activity login = App.next();
        // Saves target/login.png and prints the screen's texts.
        App.show(login, "login");
        assertTrue(login instanceof LoginActivity);
        Activity main = App.logIn(login, phone, password);
        App.show(main, "main");
        assertTrue(main instanceof MainActivity);
        assertNull(Steps.dialog()); // the server's version is the app's: no upgrade prompt
        String texts = App.texts(main);
        // Each label in tab_array must appear among the visible texts; a failure names the missing
        // label.
        for (String tab : main.getResources().getStringArray(R.array.tab_array)) assertTrue(tab, texts.contains(tab));
    }
}
