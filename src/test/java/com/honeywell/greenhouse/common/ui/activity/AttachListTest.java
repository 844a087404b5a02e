/*
 * Exercises an order's exception-photo and receipt-photo lists. Before each test a fake media
 * store serves two JPEGs created on the spot. choose() ticks photos in the app's album screen, and
 * submit() adds a comment, commits, and carries the list through its return by hand. Results are
 * checked in the list's text and in server records read through Kept. Call order matters: choose()
 * pauses and stops the list controller, and submit() must give the returned intent to that same
 * controller and restart it. One test posts ten uploads directly through the HTTP helper to reach
 * the limit.
 */
package com.honeywell.greenhouse.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.driver.App;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.Steps;

import greenhouse.server.Kept;
import greenhouse.server.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

/** Exception photos and receipt photos of an order the driver holds: add (camera, album), list, delete. */
@RunWith(RobolectricTestRunner.class)
public class AttachListTest {
    @BeforeClass
    public static void server() throws Exception {
        App.startServer();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Opens the list as the order detail screen does. */
    static ActivityController<? extends Activity> open(Class<? extends Activity> c, int order) {
        // setup() runs the full create-to-resume lifecycle with the order id as the detail screen
        // passes it.
        return Robolectric.buildActivity(c, new Intent().putExtra("orderId", order)).setup();
    }

    static File jpeg(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            // A 40×30 bitmap compressed as JPEG at quality 90 gives a real, decodable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /** Taps the album button and ticks these photos (gallery positions); returns the preview screen. */
    static Activity choose(ActivityController<? extends Activity> list, int... photos) throws Exception {
        Steps.click(list.get(), R.id.ll_attach_list_album);
        Activity album = App.next();
        RecyclerView grid = album.findViewById(R.id.rv_fg_image);
        // Photos are ticked at grid position k + 1, so the grid must hold more children than
        // photos chosen before ticking.
        App.until(() -> grid.getChildCount() > photos.length);
        for (int k : photos) grid.findViewHolderForAdapterPosition(k + 1).itemView.findViewById(R.id.cb_item_image).performClick();
        // The done button's label carries the count, e.g. "完成(2)" for two photos.
        Steps.tap(album, "完成(" + photos.length + ")");
        Activity preview = App.next();
        // The list is paused and stopped as it would be behind the preview, ready for the restart
        // in submit().
        list.pause().stop();
        return preview;
    }

    /** Comments and submits the preview; the list comes back to the top (clear-top, single-top) and reloads. */
    static Activity submit(Activity preview, String comment, ActivityController<? extends Activity> list) throws Exception {
        ((EditText) preview.findViewById(R.id.et_enter_preview)).setText(comment);
        preview.findViewById(R.id.commit_images).performClick();
        Intent i;
        // Pumps the looper until some activity start is recorded, failing after 15 seconds of wall
        // time.
        for (long end = System.currentTimeMillis() + 15000; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; App.idle())
            if (System.currentTimeMillis() > end) throw new AssertionError("no return to the list");
        // The preview must return to the same list class and finish itself.
        assertEquals(list.get().getClass().getName(), i.getComponent().getClassName());
        assertTrue(preview.isFinishing());
        // Robolectric only records started intents, so the test hands this one to the stopped list
        // with newIntent and restarts it.
        list.newIntent(i).restart().resume();
        // The reloaded list must show the submitted comment before the test continues.
        App.until(() -> App.texts(list.get()).contains(comment));
        return list.get();
    }

    /** The phone's gallery (the media store) holds these photos. */
    static void gallery(File... photos) {
        // Serves these files to any query on the media store authority; every other provider
        // operation does nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
                // The cursor has exactly the columns the caller asked for; RowBuilder.add(column,
                // value) skips columns not in that list.
                MatrixCursor c = new MatrixCursor(cols);
                for (File f : photos) {
                    MatrixCursor.RowBuilder r = c.newRow();
                    r.add(MediaStore.Images.Media.DISPLAY_NAME, f.getName()).add(MediaStore.Images.Media.DATA, f.getPath())
                            .add(MediaStore.Images.Media.DATE_ADDED, f.lastModified() / 1000).add(MediaStore.Images.Media.SIZE, f.length());
                }
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @Before
    public void photos() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        gallery(jpeg(new File(dir, "a.jpg")), jpeg(new File(dir, "b.jpg")));
        // Fixes the device location at 31.2,121.5, which the server record later shows as
        // "31.2,121.5".
        Steps.at(31.2, 121.5);
    }

    @Test
    public void exceptionPhotoIsUploadedListedAndDeleted() throws Exception {
        App.driverWithOrder("13920000001", 101, DriverStatus.START_TRANS);
        ActivityController<? extends Activity> lc = open(AttachListActivity.class, 101);
        Activity list = submit(choose(lc, 0), "外箱破损", lc);
        assertTrue(App.texts(list).contains("13920000001·司机·"));
        // The server record keeps the comment and the fixed location side by side.
        assertTrue(Kept.json("attach").contains("\"description\":\"外箱破损\",\"location\":\"31.2,121.5\""));
        Steps.tap(list, "删除");
        Steps.sure();
        assertEquals("附件已删除", App.toast("附件已删除"));
        assertTrue(App.texts(list).contains("删除了该附件"));
        // After deletion the record stays with deleted 1, and the list shows a deletion line.
        assertTrue(Kept.json("attach").contains("\"deleted\":1"));
    }

    @Test
    public void receiptsAreUploadedAndMoveTheOrderOn() throws Exception {
        App.driverWithOrder("13920000002", 103, DriverStatus.UNLOAD_COMPLETE);
        ActivityController<? extends Activity> lc = open(ReceiptListActivity.class, 103);
        Activity list = submit(choose(lc, 0, 1), "签收单", lc);
        // Two photos under one comment give two entries; splitting on the comment and subtracting
        // one counts them.
        assertEquals(2, App.texts(list).split("签收单").length - 1);
        // Uploading receipts sets order 103's driver_status to 8 on the server.
        assertEquals("8", Kept.field("orders", "id", 103, "driver_status"));
    }

    @Test
    public void exceptionPhotoAfterVisitingReceiptsStaysAnExceptionPhoto() throws Exception {
        App.driverWithOrder("13920000003", 104, DriverStatus.UNLOAD_COMPLETE);
        // A receipt list is opened and destroyed first; the exception upload that follows must
        // still appear in the exception list.
        open(ReceiptListActivity.class, 104).pause().stop().destroy();
        ActivityController<? extends Activity> lc = open(AttachListActivity.class, 104);
        Activity list = submit(choose(lc, 1), "少了两箱", lc);
        assertTrue(App.texts(list).contains("少了两箱"));
    }

    @Test
    public void tenExceptionPhotosAreTheLimit() throws Exception {
        App.driverWithOrder("13920000004", 105, DriverStatus.START_TRANS);
        String photo = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg")).getPath();
        for (int k = 0; k < 10; k++)
            App.call(o -> RetrofitHelper.getInstance().toObserver(RetrofitHelper.getInstance().uploadAttach(105, "", photo, 1, 0, 0, ""), o));
        Activity list = open(AttachListActivity.class, 105).get();
        App.idle();
        Steps.click(list, R.id.ll_attach_list_camera);
        // At ten photos, tapping the camera shows the limit message and starts no activity.
        assertTrue(App.texts(list).contains("最多上传10张附件"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
