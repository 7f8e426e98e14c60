/*
 * Drives the page shown after a picture is finished, built by finishedPage from
 * TaskFinishedWithRecommendListActivity.createIntent, plus the achievement flash, under
 * Robolectric. Each test taps one view and then checks what that tap left behind: the next
 * activity queued on the application or the page, a dialog fragment found by tag, the latest
 * toast, new analytics entries or stored preferences. setUp runs before every test, resetting
 * FileProvider's cached roots and emptying the app database, so files and rows from one test do
 * not reach the next. A click that posts work is followed by idling the main looper before its
 * results are read.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.ixvonix.lib.ActivityAdCallback;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.fragment.RemoveMarkDialog;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.util.List;
import kotlin.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pages after a finished picture: the achievement flash and the finished page's buttons (tapped). */
@RunWith(RobolectricTestRunner.class)
public class FinishPagesTest {
    @Before
    public void setUp() throws Exception {
        // Each test has its own cache folder, while FileProvider keeps the folders it first saw
        // for the whole process: forget them so this test's folder is the one shared from.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it has to be made accessible before it can be read.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The helper factory is assigned before getInstance is called on the worker below.
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        // clearAllTables runs off the test's main thread, because Room rejects that call on the
        // main thread.
        Thread clear = new Thread(() -> AppDatabase.Companion.getInstance().clearAllTables());
        clear.start();
        // join blocks until every table is empty, so no test starts against rows from an earlier
        // one.
        clear.join();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views can be clicked at once; the id becomes the page's finished task and the two strings
     * are passed as createIntent's further arguments.
     */
    private static TaskFinishedWithRecommendListActivity finishedPage(String id) {
        Intent intent = TaskFinishedWithRecommendListActivity.createIntent(AppDriver.app(), id, "library", "Animals");
        return Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
    }

    @Test
    public void achievementFinishClosesItselfAtOnce() {
        Intent intent = new Intent(AppDriver.app(), AchievementFinishActivity.class).putExtra("extra_achievement_id", 3);
        AchievementFinishActivity activity = Robolectric.buildActivity(AchievementFinishActivity.class, intent).setup().get();
        // isFinishing is already true once setup returns, so the activity called finish during its
        // own start-up.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restartPaintsTheFinishedPictureAgain() {
        TaskFinishedWithRecommendListActivity page = finishedPage("task_7");
        page.findViewById(R.id.tv_restart).performClick();
        // idle runs anything the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest start the application recorded, or null if there
        // was none.
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        // The painting reopens the same id the page was opened with.
        assertEquals("task_7", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // The finished page closes itself as the painting opens.
        assertTrue(page.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void diamondStoreClickOpensTheStoreAndIsLogged() {
        TaskFinishedWithRecommendListActivity page = finishedPage("task_8");
        // The factory's list is cast unchecked, hence the suppression above; its size before the
        // tap marks where this tap's entries begin.
        List<Pair<String, String>> report = (List<Pair<String, String>>) ReportListFactory.INSTANCE.invoke();
        int before = report.size();
        page.findViewById(R.id.iv_diamond_store).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("promotion_store_dialog"));
        // Only entries added after the tap are searched; Pair compares both halves, so the event
        // must carry a null second value.
        assertTrue(report.subList(before, report.size()).contains(new Pair<>("Library_DiamondStore_onClick", (String) null)));
    }

    @Test
    public void shareSendsACopyOfTheFinishedImageThroughTheChooser() throws Exception {
        TaskFinishedWithRecommendListActivity page = finishedPage("task_10");
        // The page gives the finished image's path for task_10; its folder may not exist in the
        // fresh cache, so it is created.
        java.io.File image = new java.io.File(com.norsalix.art.model.PaintingTask.getFinishedImagePath(page, "task_10"));
        image.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            // A blank 4 by 4 bitmap, written as PNG at quality 100, stands as the finished image
            // on disk.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        page.findViewById(R.id.iv_share).performClick();
        // The chooser is read without idling, so the click starts it before returning.
        Intent chooser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI, not a file path, is handed to the receiving app.
        assertEquals("content", stream.getScheme());
        // The stream is named share.jpg rather than after the PNG written above, so a copy is sent
        // instead of the stored file.
        assertTrue(stream.getPath().endsWith("share.jpg"));
    }

    @Test
    public void shareWithoutAFinishedImageSaysItFailed() {
        TaskFinishedWithRecommendListActivity page = finishedPage("task_9");
        page.findViewById(R.id.iv_share).performClick();
        // task_9 has no image on disk, so the tap ends in the share-failure toast.
        assertEquals(page.getString(R.string.toast_message_share_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watermarkOffersItsRemoveDialogWhoseAdFailsWithoutRemovingIt() {
        TaskFinishedWithRecommendListActivity page = finishedPage("task_11");
        // Analytics records are shared by the process; the count before the tap limits the check
        // to this tap's entries.
        int before = Analytics.AnalyticsEvent.getRecords().size();
        page.findViewById(R.id.iv_watermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RemoveMarkDialog dialog = (RemoveMarkDialog) page.getSupportFragmentManager().findFragmentByTag("remove_watermark");
        // The page keeps the dialog it showed in removeWatermarkDialog, the same instance the
        // fragment manager holds.
        assertSame(page.removeWatermarkDialog, dialog);
        List<Pair<String, String>> records = Analytics.AnalyticsEvent.getRecords();
        assertTrue(records.subList(before, records.size()).contains(new Pair<>("WaterMark_CloseButton_onClick", (String) null)));
        // No ad fills here: watching says the reward failed and the picture keeps its watermark.
        dialog.requireView().findViewById(R.id.tv_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        // loadingAdVisible is back to false after the failed load.
        assertFalse(page.loadingAdVisible);
        // The removed-watermark set stays empty and the dialog is dismissed after the failure.
        assertTrue(PrefsHelper.getStringSet(page, ActivityAdCallback.PREF_REMOVED).isEmpty());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("remove_watermark"));
    }

    @Test
    public void aLockedRecommendedPictureOpensOnlyOnceItsDiamondsArePaid() throws Exception {
        PaintingTaskBrief priced = new PaintingTaskBrief("priced_1");
        priced.diamondPrice = 30;
        // One recommended brief, priced 30 diamonds, is placed in the shared main list before the
        // page opens.
        PaintingTaskRepository.Companion.getInstance().getMainList().briefsLiveData
                .setValue(Resource.Factory.success(new PaintingTaskBriefList(java.util.Arrays.asList(priced))));
        // 20 diamonds are held, 10 short of the price.
        PrefsHelper.getPrefs(AppDriver.app()).edit().putInt("prefDiamondCount", 20).commit();
        TaskFinishedWithRecommendListActivity page = finishedPage("task_12");
        page.findViewById(R.id.tv_secondary).performClick();
        // Short by 10, the tap only shows the insufficient-diamond toast and starts nothing.
        assertEquals(page.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Raising the balance to 50 lets the same tap pay.
        PrefsHelper.getPrefs(page).edit().putInt("prefDiamondCount", 50).commit();
        page.findViewById(R.id.tv_secondary).performClick();
        assertEquals("priced_1", shadowOf(page).getNextStartedActivity().getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // 50 minus the price of 30 leaves 20.
        assertEquals(20, PrefsHelper.getPrefs(page).getInt("prefDiamondCount", 0));
        // The unlock may be recorded later than the tap, so AppDriver.await waits until priced_1
        // reads as unlocked.
        AppDriver.await(() -> TaskUnlockRecorder.isUnlocked("priced_1"));
    }
}
