/*
 * Tests the task detail model's reading and restarting of a task, the storage permission check,
 * and three share paths: task GIF, finished picture and greeting card. Before each test the
 * FileProvider path cache is emptied and the tables are cleared. As a result, shares resolve
 * against this test's folders and the model sees only rows the test saved. Model updates are
 * awaited as conditions, and the main looper is drained before started intents are checked.
 */
package com.norsalix.art.data;

import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.GifShareSource;
import com.ixvonix.lib.PaintingTaskModel;
import com.ixvonix.lib.PermissionUtils;
import com.ixvonix.lib.ShareGreetCallback;
import com.ixvonix.lib.ShareImageSource;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Ref;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task detail page's model (its task, restarting it), its storage check and its GIF share. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailModelTest {

    @Before
    public void clear() throws Exception {
        // Each test has its own cache folder, while FileProvider keeps the folders it first saw
        // for the whole process: forget them so this test's folder is the one shared from.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is a static field, hence get(null), and setAccessible lets the reflective read
        // pass Java access checks.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        Completable.fromRunnable(() -> AppDatabase.Companion.getInstance().clearAllTables())
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void restartClearsTheStoredProgressAndTheTaskIsReadAgain() throws InterruptedException {
        // The stored state is Done with progress 1,2 and a total of 2. The model is expected to
        // report Done with two executed sections, one per progress entry.
        Completable.fromRunnable(() -> DatabaseHolder.saveExecuteState(
                new ExecuteState("t1", ExecuteStatus.Done.name(), 5L, "1,2", 2))).subscribeOn(Schedulers.io()).blockingAwait();
        PaintingTaskModel model = new PaintingTaskModel(RuntimeEnvironment.getApplication(), "t1");
        await(() -> model.getTask().getValue() != null);
        assertEquals(ExecuteStatus.Done, model.getTask().getValue().getExecuteStatus());
        assertEquals(2, model.getTask().getValue().getExecutedSectionCount());

        AtomicBoolean restarted = new AtomicBoolean();
        // The callback runs once the restart is done, and the test waits for it before reading the
        // row. The reset row should then hold status None, empty progress and a total still at 2.
        model.restartTask("t1", () -> restarted.set(true));
        await(restarted::get);
        ExecuteState stored = Single.fromCallable(() -> DatabaseHolder.getExecuteState("t1"))
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(ExecuteStatus.None.name(), stored.status);
        assertEquals("", stored.progress);
        assertEquals(2, stored.totalCount);
        // The model reads the task again after the restart, so its value moves to None with no
        // executed sections.
        await(() -> model.getTask().getValue().getExecuteStatus() == ExecuteStatus.None);
        assertEquals(0, model.getTask().getValue().getExecutedSectionCount());
    }

    @Test
    public void storageIsUsableOnlyOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's application starts with none of the storage permissions, and granting them
        // through the shadow flips the check.
        assertFalse(PermissionUtils.hasPermissions(app, PermissionUtils.STORAGE_PERMISSIONS));
        shadowOf(app).grantPermissions(PermissionUtils.STORAGE_PERMISSIONS);
        assertTrue(PermissionUtils.hasPermissions(app, PermissionUtils.STORAGE_PERMISSIONS));
    }

    @Test
    public void aTasksGifIsSharedAsACopyAndATaskWithoutOneFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaintingTask task = new PaintingTask("t1");
        try {
            // A null GIF path must fail. blockingAwait rethrows the error as a RuntimeException,
            // wrapping it if it is checked, so this catch covers either kind.
            Completable.create(new GifShareSource(8, null, activity, task)).blockingAwait();
            fail("a task without a GIF has nothing to share");
        } catch (RuntimeException expected) {
        }

        File gif = new File(activity.getFilesDir(), "anim.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            // Six bytes are written. The shared copy under the cache's share folder is expected to
            // hold the same six bytes, named after the task id.
            out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        }
        Completable.create(new GifShareSource(8, gif.getPath(), activity, task)).blockingAwait();
        // Drains the main looper, so anything the share posted there, such as starting the
        // chooser, has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());
        assertEquals(6, new File(activity.getCacheDir(), "share/t1.gif").length());
    }

    @Test
    public void theFinishedPictureIsSharedAsAJpegAndAMissingOneFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaintingTask task = new PaintingTask("t2");
        Ref.ObjectRef<Object> shared = new Ref.ObjectRef<>();
        try {
            Completable.create(new ShareImageSource(activity, shared, new Fragment(), 0, task)).blockingAwait();
            fail("a task without a finished picture has nothing to share");
        } catch (RuntimeException expected) {
        }

        File finished = new File(PaintingTask.getFinishedImagePath(activity, "t2"));
        finished.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(finished)) {
            // The stored picture is an 8 by 8 PNG. Even so, the send intent is expected to carry
            // image/jpeg, and the shared holder should receive the non-empty file that was sent.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Completable.create(new ShareImageSource(activity, shared, new Fragment(), 2, task)).blockingAwait();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((File) shared.element).length() > 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
    }

    @Test
    public void theGreetingCardIsSharedOnlyWhileItsPageIsShown() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File card = new File(activity.getFilesDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(card)) {
            out.write(new byte[]{1, 2, 3});
        }
        Fragment page = new Fragment();
        // The page fragment is not yet added to any activity, and onShare is expected to start
        // nothing.
        new ShareGreetCallback(page, activity, card.getPath()).onShare();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // commitNow adds the page at once, so it is attached when the next onShare runs. That
        // share starts a chooser and copies the card's three bytes to share/greeting_card.jpg in
        // the cache.
        activity.getSupportFragmentManager().beginTransaction().add(page, "detail").commitNow();
        new ShareGreetCallback(page, activity, card.getPath()).onShare();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(3, new File(activity.getCacheDir(), "share/greeting_card.jpg").length());
    }
}
