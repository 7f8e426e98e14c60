/*
 * Robolectric tests for the page shown after a painting is finished, covering sharing, saving to
 * the gallery, continuing, back handling, a missing task and the seasonal festival panel. Each
 * test starts from an empty database and a forgotten file-sharing cache, writes any finished image
 * it needs, then opens the page through `open`. Work that finishes on other threads is polled with
 * `await`, which keeps idling the main looper so results posted back can land.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.AppDriver;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.paint.by.number.pixel.art.coloring.pages.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The finished-painting page: continue, back while busy, and the festival panel out of season. */
@RunWith(RobolectricTestRunner.class)
public class TaskFinishedScreenTest {
    @Before
    public void setUp() throws Exception {
        // Each test has its own cache folder, while FileProvider keeps the folders it first saw
        // for the whole process: forget them so this test's folder is the one shared from.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Set before `getInstance()` below is first reached in this test.
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        // Runs on its own thread because Room's `clearAllTables` refuses to run on the main
        // thread; the join keeps every test from opening the page until the tables are empty.
        Thread clear = new Thread(() -> AppDatabase.Companion.getInstance().clearAllTables());
        clear.start();
        clear.join();
    }

    private static TaskFinishedActivity open(String id) {
        Intent intent = TaskFinishedActivity.Companion.createIntent(AppDriver.app(), id, "library", 0, false);
        TaskFinishedActivity activity = Robolectric.buildActivity(TaskFinishedActivity.class, intent).setup().get();
        // Running what creation posted lets the page finish its first layout and any callbacks it
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds; each round idles the main looper so
        // results that background work posts there are applied.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test with the condition's last value when the time runs out.
        assertTrue(done.getAsBoolean());
    }

    private static void writeFinishedImage(String id) throws java.io.IOException {
        java.io.File image = new java.io.File(com.norsalix.art.model.PaintingTask.getFinishedImagePath(AppDriver.app(), id));
        // The finished-image folder may not exist in a fresh test, so it is created first.
        image.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            // An 8 by 8 PNG is enough for the page to find a finished picture; PNG ignores the
            // quality argument of 100.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shareOpensTheChooserForTheWatermarkedCopyAndItsResultEndsTheLoading() throws Exception {
        writeFinishedImage("task_4");
        TaskFinishedActivity page = open("task_4");
        await(() -> page.findViewById(R.id.iv_share).isEnabled());
        page.findViewById(R.id.iv_share).performClick();
        // Waiting for either a started chooser or a toast lets a failure toast end the wait early,
        // and the next line then reports its text.
        await(() -> shadowOf(page).peekNextStartedActivityForResult() != null
                || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(112, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // The loading view stays up while the chooser is open and only the returned result hides
        // it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading).getVisibility());
        shadowOf(page).receiveResult(started.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void saveAsksForStorageFirstThenPutsThePictureInTheGallery() throws Exception {
        writeFinishedImage("task_5");
        TaskFinishedActivity page = open("task_5");
        await(() -> page.findViewById(R.id.iv_download).isEnabled());
        page.findViewById(R.id.iv_download).performClick();
        // Without the storage permission the page asks for it and saves nothing yet.
        assertEquals(1001, shadowOf(page).getLastRequestedPermission().requestCode);
        // The media store hands the picture (id 1) to a stream the test reads.
        java.io.ByteArrayOutputStream picture = new java.io.ByteArrayOutputStream();
        // The media store in this test gives the new picture id 1, so writes to that URI land in
        // `picture`.
        shadowOf(page.getContentResolver()).registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture);
        // With the permission granted, the second click below goes on to save.
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.iv_download).performClick();
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.toast_message_download_complete), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(picture.size() > 0);
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void continueAsksForARatingOnceAndClosesThePage() {
        TaskFinishedActivity page = open("task_1");
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_continue).performClick();
        assertTrue(page.isFinishing());
        assertTrue(PrefsHelper.getBoolean(page, "prefRateUsDialogShowed", false));
        assertTrue(PrefsHelper.getBoolean(page, "prefAppContinueClicked", false));
    }

    @Test
    public void backIsIgnoredWhileTheLoadingViewShows() {
        TaskFinishedActivity page = open("task_2");
        page.showLoading();
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.hideLoading();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutATaskThePageClosesAtOnce() {
        Intent intent = new Intent(AppDriver.app(), TaskFinishedActivity.class);
        TaskFinishedActivity page = Robolectric.buildActivity(TaskFinishedActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theFestivalPanelStaysHiddenOutOfSeason() {
        TaskFinishedActivity page = open("task_3");
        // A delay of 0 makes the panel decision happen during this idle of the looper rather than
        // later.
        page.showFestivalInfoDelayed(0);
        // Outside December 20 to January 5 the Christmas festival does not run.
        java.util.Calendar now = java.util.Calendar.getInstance();
        // For example December 20 and January 5 give true, while December 19 and January 6 give
        // false, so the expected visibility follows today's date.
        boolean season = (now.get(java.util.Calendar.MONTH) == java.util.Calendar.DECEMBER && now.get(java.util.Calendar.DAY_OF_MONTH) >= 20)
                || (now.get(java.util.Calendar.MONTH) == java.util.Calendar.JANUARY && now.get(java.util.Calendar.DAY_OF_MONTH) <= 5);
        assertEquals(season ? View.VISIBLE : View.GONE, page.findViewById(R.id.cl_festival_container).getVisibility());
    }
}
