/*
 * Drives the task detail dialog for a finished task through each action button and checks the
 * effects outside it: started intents, media store inserts and streams, toasts, stored execute
 * state, files and analytics records. showFinished seeds the database on a worker thread, writes
 * the pictures to disk and waits until the dialog has loaded its task. run and stored keep
 * database work off the main thread. await polls a condition while running the main looper, so
 * work handed back from background threads gets done. tearDown clears analytics records,
 * registered codecs and the file provider's root cache, which the tests would otherwise share.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.VideoEncoder;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

/** The task detail dialog's buttons on a finished task: share, download, set as wallpaper, restart, delete, video. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailButtonsTest {
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the work on a new thread and joins it, so database calls leave the main thread and
     * their writes are visible to the caller once this returns.
     */
    private static void run(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** Waits for background work (database, rx io) until the condition holds. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 20 s, running posted main-looper tasks each round. On
        // timeout it returns quietly, and the caller's assertion reports the failure.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(10);
            idle();
        }
    }

    private static ExecuteState stored(String id) {
        // A one-element array lets the lambda hand its result out, since the lambda cannot assign
        // a local variable.
        ExecuteState[] state = new ExecuteState[1];
        try {
            run(() -> state[0] = DatabaseHolder.getExecuteState(id));
        } catch (InterruptedException e) {
            // An interrupt is turned into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
        return state[0];
    }

    /** A finished task "t1" with its painted and finished pictures on disk, shown in its detail dialog. */
    private TaskDetailFragment showFinished() throws Exception {
        // Set before getInstance builds the database, so the database opens through the test's
        // JDBC SQLite factory.
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        run(() -> {
            AppDatabase.Companion.getInstance().clearAllTables();
            // Progress "1,2" and total count 2 are what the restart test later expects to see
            // cleared and kept.
            DatabaseHolder.saveExecuteState(new ExecuteState("t1", ExecuteStatus.Done.name(), 5L, "1,2", 2));
        });
        File finished = new File(PaintingTask.getFinishedImagePath(host, "t1"));
        finished.getParentFile().mkdirs();
        // The finished picture and a "preview" file beside it each get a valid 8x8 PNG.
        for (File picture : new File[] {finished, new File(finished.getParentFile(), "preview")}) {
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        TaskDetailFragment detail = TaskDetailFragment.Companion.newInstance("t1", null);
        detail.show(host.getSupportFragmentManager(), "detail");
        idle();
        // The task is loaded in the background, so the dialog is usable only once currentTask is
        // set.
        await(() -> detail.currentTask != null);
        return detail;
    }

    private static boolean logged(String name, String params) {
        // Records are name/params pairs; passing null params matches an event logged without
        // parameters.
        return Analytics.AnalyticsEvent.getRecords().contains(new kotlin.Pair<>(name, params));
    }

    @After
    public void tearDown() throws Exception {
        Analytics.AnalyticsEvent.getRecords().clear();
        // Removes the encoder added by the video test so later tests don't find it registered.
        ShadowMediaCodec.clearCodecs();
        // FileProvider keeps the folders it first saw for the whole process; each test has its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void aDetailWithoutATaskIdClosesItself() {
        TaskDetailFragment detail = TaskDetailFragment.Companion.newInstance("", null);
        detail.show(host.getSupportFragmentManager(), "detail");
        idle();
        // An empty id gives the dialog nothing to load, and it dismisses itself once the looper
        // runs.
        assertFalse(detail.isAdded());
    }

    @Test
    public void shareOffersTheFinishedPictureThroughTheChooser() throws Exception {
        TaskDetailFragment detail = showFinished();
        detail.requireView().findViewById(R.id.tv_share).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda keeps the first non-null one
        // in the array for the checks below.
        await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(logged("MyWorks_ShareWindow_onClick", "button=share"));
    }

    @Test
    public void downloadAndSetAsWallpaperSaveThePictureOnlyOnceStorageIsGranted() throws Exception {
        TaskDetailFragment detail = showFinished();
        View view = detail.requireView();
        // Without the storage permission the dialog asks for it and saves nothing.
        view.findViewById(R.id.tv_download).performClick();
        idle();
        assertTrue(logged("Permissions_show", null));
        // The first tap stops at a permission request, expected with request code 1001, and
        // inserts nothing into the media store.
        assertEquals(1001, shadowOf(host).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(host.getContentResolver()).getInsertStatements().isEmpty());

        // The media store here hands the next two pictures (ids 1, 2) to streams the test reads.
        ShadowContentResolver media = shadowOf(host.getContentResolver());
        ByteArrayOutputStream downloaded = new ByteArrayOutputStream();
        ByteArrayOutputStream wallpaper = new ByteArrayOutputStream();
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), downloaded);
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), wallpaper);
        // Granting the permission lets the same tap save. The test expects the download to take id
        // 1 and the later wallpaper save to take id 2.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view.findViewById(R.id.tv_download).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(host.getString(R.string.toast_message_download_complete), ShadowToast.getTextOfLatestToast());
        // The saved picture is named after the task id.
        assertEquals("t1", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertTrue(downloaded.size() > 0);
        // The progress view ends hidden once the save completes.
        assertEquals(View.GONE, view.findViewById(R.id.progress_view).getVisibility());

        // Clearing the last toast makes the next await wait for the wallpaper save's own toast
        // instead of returning at once.
        ShadowToast.reset();
        view.findViewById(R.id.tv_set_as_wallpaper).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(host.getString(R.string.toast_message_download_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(wallpaper.size() > 0);
    }

    @Test
    public void restartClearsTheStoredProgressAndOpensThePaintingAgain() throws Exception {
        TaskDetailFragment detail = showFinished();
        detail.requireView().findViewById(R.id.tv_restart).performClick();
        idle();
        // Restart first opens a confirm dialog, and only its confirm button resets the task.
        RestartConfirmDialog confirm = (RestartConfirmDialog) host.getSupportFragmentManager().findFragmentByTag("restart_confirm");
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(PaintingTaskActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("t1", started[0].getStringExtra(PaintingTaskActivity.EXTRA_ID));
        ExecuteState state = stored("t1");
        // Status goes back to None and progress is emptied, while total count 2 stays.
        assertEquals(ExecuteStatus.None.name(), state.status);
        assertEquals("", state.progress);
        assertEquals(2, state.totalCount);
        assertFalse(detail.isAdded());
    }

    @Test
    public void deleteRemovesThePaintingAndItsProgressOnlyWhenConfirmed() throws Exception {
        TaskDetailFragment detail = showFinished();
        View view = detail.requireView();
        view.findViewById(R.id.tv_delete).performClick();
        idle();
        DeleteConfirmDialog cancelled = (DeleteConfirmDialog) host.getSupportFragmentManager().findFragmentByTag("delete_confirm");
        // Cancel closes only the confirm dialog: the detail stays and the stored status is still
        // Done.
        cancelled.requireView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(detail.isAdded());
        assertEquals(ExecuteStatus.Done.name(), stored("t1").status);

        view.findViewById(R.id.tv_delete).performClick();
        idle();
        DeleteConfirmDialog confirm = (DeleteConfirmDialog) host.getSupportFragmentManager().findFragmentByTag("delete_confirm");
        // This is the confirm dialog's own delete button, found through its view rather than the
        // detail's.
        confirm.requireView().findViewById(R.id.tv_delete).performClick();
        idle();
        // The detail closes at once, while the file removal and the state reset finish in the
        // background and are polled for below.
        assertFalse(detail.isAdded());
        File finished = new File(PaintingTask.getFinishedImagePath(host, "t1"));
        await(() -> !finished.exists());
        assertFalse(finished.exists());
        // Each poll reads the state through a fresh worker thread via stored.
        await(() -> ExecuteStatus.None.name().equals(stored("t1").status));
        assertEquals(ExecuteStatus.None.name(), stored("t1").status);
        assertTrue(logged("MyWorks_ShareWindow_onClick", "button=delete"));
    }

    @Test
    public void videoOfAFinishedTaskIsEncodedAndShared() throws Exception {
        // A video encoder with room for the frames (Robolectric's own holds 512 bytes a buffer).
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, out) -> out.put(in)));
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TaskDetailFragment detail = showFinished();
        // The dialog holds its finished picture only weakly; the test keeps it while the video is made.
        await(() -> detail.getFinishedBitmapRef() != null && detail.getFinishedBitmapRef().get() != null);
        // This strong reference keeps the picture from being collected, and the last assertion
        // checks that encoding did not recycle it.
        Bitmap finished = detail.getFinishedBitmapRef().get();
        detail.requireView().findViewById(R.id.tv_download_video).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        // Once the chooser has started, the dialog reports the video ready and the temp video file
        // has content.
        assertTrue(detail.getVideoReady());
        assertTrue(new File(VideoEncoder.getTempVideoPath(host)).length() > 0);
        assertFalse(finished.isRecycled());
    }
}
