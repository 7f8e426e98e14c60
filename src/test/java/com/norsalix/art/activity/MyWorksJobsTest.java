/*
 * Tests of the My Works page of PaintingTaskListActivity against a local mock server and a
 * database holding two in-progress works, p1 and p2, and two finished ones, d1 and d2. setUp
 * resets the unlock record, pauses the Choreographer and answers every server request with 404;
 * tearDown puts back the static flags and shared states a test may change. Most tests open the
 * page through openMyWorks with an intent naming the My Works tab, act on its views, and poll with
 * await until asynchronous results appear. The last test instead serves a task list and preview
 * images and starts from the launcher intent.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.SyncStateHolder;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The My Works tab's account area without sign-in, its achievement badges, the sub-page an intent
 * names, a locked task paid for with diamonds from its list, and the finished count and rows of
 * served briefs from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorksJobsTest {
    /**
     * As a rule field, LocalApiServer is applied around each test; its server field is the
     * MockWebServer whose dispatcher answers every request.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    @Before
    public void setUp() throws Exception {
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        // Room rejects clearAllTables on the main thread, so the table is reset and filled on a
        // worker that is joined before any page opens.
        Thread writer = new Thread(() -> {
            AppDatabase.Companion.getInstance().clearAllTables();
            // Two in-progress rows and two finished ones with increasing times; the finished ones
            // pass an empty string where the in-progress rows pass "1".
            DatabaseHolder.saveExecuteState(new ExecuteState("p1", ExecuteStatus.Processing.name(), 100L, "1", 40));
            DatabaseHolder.saveExecuteState(new ExecuteState("p2", ExecuteStatus.Processing.name(), 110L, "1", 40));
            DatabaseHolder.saveExecuteState(new ExecuteState("d1", ExecuteStatus.Done.name(), 120L, "", 40));
            DatabaseHolder.saveExecuteState(new ExecuteState("d2", ExecuteStatus.Done.name(), 130L, "", 40));
        });
        writer.start();
        writer.join();
        // Unlocks are held in a static LiveData, so clearing it keeps unlocks from earlier tests
        // out of this one.
        TaskUnlockRecorder.unlockTasks.setValue(null);
        ShadowChoreographer.setPaused(true);
        // By default every request gets 404, so only what a test serves itself succeeds.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() {
        // These are process-wide statics: the log-in flag, the unlock record, the sync state
        // reached through the cast to SyncStateHolder, and the queued upload counts would
        // otherwise carry into the next test's page.
        AdConfig2.enableLogIn = false;
        TaskUnlockRecorder.unlockTasks.setValue(null);
        ((SyncStateHolder) CloudSaveManager.syncStateHolder.getValue()).syncState.setValue(null);
        CloudSaveManager.pendingUploadCounts.clear();
    }

    /**
     * The fragment is looked up by tag after 100 ms of frames, so the intent has to put My Works
     * in front; otherwise no fragment has that tag and null comes back.
     */
    private static LocalTaskContainerFragment openMyWorks(Intent intent) throws Exception {
        PaintingTaskListActivity main = (PaintingTaskListActivity) AppDriver.start(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (LocalTaskContainerFragment) main.getSupportFragmentManager().findFragmentByTag("MyWorks");
    }

    private static Intent myWorksIntent() {
        return PaintingTaskListActivity.createIntent(AppDriver.app(), PaintingTaskListActivity.TAB_MY_WORKS);
    }

    /**
     * Polls up to 300 times, sleeping 10 ms of real time and moving the looper 20 ms each round,
     * so about 3 s of wall time and 6 s of looper time; the final assert fails the test if done
     * never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent nextStarted() {
        // Gives null when no start is queued; each call removes the intent it returns.
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    @Test
    public void withoutSignInTheAccountAreaOffersLogInAndAFailedLogInOffersASync() throws Exception {
        // Log-in is switched on for this test only; tearDown turns it off.
        AdConfig2.enableLogIn = true;
        LocalTaskContainerFragment myWorks = openMyWorks(myWorksIntent());
        // Without sign-in only the not-logged-in group is visible; the two signed-in groups are
        // INVISIBLE, keeping their space, and the sync prompt is GONE.
        assertEquals(View.VISIBLE, myWorks.llNotLogIn.getVisibility());
        assertEquals(View.INVISIBLE, myWorks.llLogInSyncing.getVisibility());
        assertEquals(View.INVISIBLE, myWorks.clLogInSynced.getVisibility());
        assertEquals(View.GONE, myWorks.tvClickToSync.getVisibility());
        myWorks.ivAccountImage.performClick();
        assertEquals(LogInActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The log-in button asks for Google sign-in; its answer comes back as request 9000, and
        // with no account on the device LoginCallback hears the device check fail.
        myWorks.requireView().findViewById(R.id.tv_log_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in request was started for a result, so it is read from the activity's result
        // queue rather than the plain started list.
        Intent signIn = shadowOf(myWorks.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // RESULT_OK with no data is fed back for that request.
        shadowOf(myWorks.requireActivity()).receiveResult(signIn, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppDriver.app().getString(R.string.log_in_failed), ShadowToast.getTextOfLatestToast());
        // The failed attempt is stored as the last sync state.
        assertEquals("FAILED", PrefsHelper.getString(AppDriver.app(), "prefLastSyncState"));
        // After the failure the sync prompt, GONE before, is shown.
        assertTrue(myWorks.tvClickToSync.isShown());
    }

    @Test
    public void aTappedBadgeOpensTheAchievementsWithNoTypeNamed() throws Exception {
        // Statuses 2, 1 and 0 for three seasons; the row holds only two badges, so the season at 0
        // shows none.
        PrefsHelper.getPreferences().edit().putInt("prefDailyAchieveBadgeStatus_Spring", 2)
                .putInt("prefDailyAchieveBadgeStatus_Autumn", 1).putInt("prefDailyAchieveBadgeStatus_Winter", 0).commit();
        LocalTaskContainerFragment myWorks = openMyWorks(myWorksIntent());
        assertEquals(2, myWorks.achievementAdapter.getItemCount());
        // Autumn is the first badge in the row.
        assertEquals("Autumn", myWorks.achievementAdapter.items.get(0).key);

        // Tapping the second badge view opens the achievements page.
        myWorks.rvAchievementBadge.getChildAt(1).performClick();
        Intent opened = nextStarted();
        assertEquals(AchievementActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("key_achievement_type"));
        // The type extra is present but holds null, so no single achievement type is named.
        assertNull(opened.getSerializableExtra("key_achievement_type"));
        // the achievements page lists the badges held
        Activity page = AppDriver.start(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The opened page lists only the held badges, Autumn then Spring; Winter, at 0, is absent.
        assertEquals(Arrays.asList("Autumn", "Spring"), AppDriver.visibleTexts(page));
    }

    @Test
    public void withNoBadgesTheRowIsEmptyAndItsAreaStillOpensTheAchievements() throws Exception {
        LocalTaskContainerFragment myWorks = openMyWorks(myWorksIntent());
        // No badge statuses are stored in this test, so the row has no items.
        assertEquals(0, myWorks.rvAchievementBadge.getAdapter().getItemCount());
        // The surrounding area, not a badge, takes the tap.
        myWorks.clAchievementBadgeList.performClick();
        assertEquals(AchievementActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSubPageTheIntentNamesIsShownWithItsTab() throws Exception {
        // Sub-page 1 is the Finished page; 0 is In Progress.
        LocalTaskContainerFragment myWorks = openMyWorks(myWorksIntent().putExtra("key_move_to_subpage_int", 1));
        assertEquals(1, myWorks.pager.getCurrentItem());
        assertTrue(myWorks.clTabDone.isSelected());
        assertFalse(myWorks.clTabInProgress.isSelected());
        LocalTaskListFragment done = (LocalTaskListFragment) myWorks.pagerAdapter.getFragmentAt(1);
        // The Finished list loads d1 and d2 asynchronously, so the test waits for both.
        await(() -> done.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, done.mRvPaintingTaskList.getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h900dp")
    public void aLockedTaskIsPaidWithDiamondsThenUnlockedKeptAndUploaded() throws Exception {
        // 50 diamonds pay for one 30-diamond task but not for a second.
        PrefsHelper.getPreferences().edit().putInt("prefDiamondCount", 50).commit();
        LocalTaskContainerFragment myWorks = openMyWorks(myWorksIntent());
        LocalTaskListFragment inProgress = (LocalTaskListFragment) myWorks.pagerAdapter.getFragmentAt(0);
        // Waits for the stored p1 and p2 to load before replacing what is shown.
        await(() -> inProgress.adapter.getItemCount() == 2);
        PaintingTaskBrief locked = new PaintingTaskBrief("p1");
        locked.diamondPrice = 30;
        PaintingTaskBrief alsoLocked = new PaintingTaskBrief("p2");
        alsoLocked.diamondPrice = 30;
        // showTasks swaps the rows for two briefs with the same ids, each now priced 30.
        inProgress.showTasks(Arrays.asList(locked, alsoLocked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        inProgress.mRvPaintingTaskList.getChildAt(0).performClick();
        // pendingTaskBrief holds the brief being opened.
        assertSame(locked, inProgress.pendingTaskBrief);
        // The unlock is queued for cloud upload under the type_unlock_task key.
        assertTrue(CloudSaveManager.pendingUploadCounts.containsKey("type_unlock_task"));
        // 50 minus 30 leaves 20.
        assertEquals(20, PrefsHelper.getPreferences().getInt("prefDiamondCount", 0));
        Intent painting = nextStarted();
        assertEquals("p1", painting.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // The unlock record is written later than the tap, so the test waits for it.
        await(() -> TaskUnlockRecorder.isUnlocked("p1"));

        // 20 diamonds left do not pay for the second: nothing is taken, unlocked or opened.
        inProgress.mRvPaintingTaskList.getChildAt(1).performClick();
        assertEquals(AppDriver.app().getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertEquals(20, PrefsHelper.getPreferences().getInt("prefDiamondCount", 0));
        // The failed tap leaves pendingTaskBrief at the first brief.
        assertSame(locked, inProgress.pendingTaskBrief);
        // No painting screen is started for p2.
        assertNull(nextStarted());
    }

    /** A small PNG picture, as the server sends previews. */
    private static Buffer png() throws Exception {
        // javax.imageio runs on the host JVM, outside Android, giving real PNG bytes for the
        // served previews.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // An 8 by 8 RGB image is written as PNG.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        // An okio Buffer is returned so each response can take a clone of it.
        return new Buffer().write(out.toByteArray());
    }

    @Test
    @Config(qualifiers = "w400dp-h900dp")
    public void theFinishedCountAndTheRowsShowTheStoredWorksWithTheirServedPreviews() throws Exception {
        // p3 adds a third in-progress work, with "1,2,3,4" and 8 where the other rows use "1" and
        // 40; its row is later expected to show 50 percent.
        Thread writer = new Thread(() -> DatabaseHolder.saveExecuteState(
                new ExecuteState("p3", ExecuteStatus.Processing.name(), 140L, "1,2,3,4", 8)));
        writer.start();
        writer.join();
        // Preview URLs point back at this server, so image requests reach the dispatcher below.
        String base = api.server.url("/").toString();
        // The served list holds p3 with only a preview, and d1 with both a preview and a finished
        // preview.
        String list = "{\"code\":0,\"data\":{\"fullList\":[{\"id\":\"p3\",\"preview\":\"" + base + "img/p3.png\"},"
                + "{\"id\":\"d1\",\"preview\":\"" + base + "img/d1.png\",\"previewFinish\":\"" + base + "img/d1f.png\"}]}}";
        Buffer picture = png();
        // The dispatcher runs on the server's threads while the test reads on the main thread, so
        // a copy-on-write list is used.
        java.util.List<String> pictures = new java.util.concurrent.CopyOnWriteArrayList<>();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, so the recorded image paths keep parameters
                // such as thumbnail=1.
                if (request.getPath().startsWith("/img/")) {
                    pictures.add(request.getPath());
                    // Each answer gets its own clone, because sending a Buffer body consumes it.
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(picture.clone());
                }
                // Only the list request with type=0 is served, any other path gets 404; a list
                // request with sequence number 0 is answered at once and any later one after 500
                // ms.
                if (!request.getPath().startsWith("/tasks?type=0")) {
                    return new MockResponse().setResponseCode(404);
                }
                // My Works reloads the list as it resumes: its rows are read before the reload ends.
                return new MockResponse().setBody(list).setBodyDelay(request.getSequenceNumber() == 0 ? 0 : 500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        // The main list is kept for the process: a load an earlier test left unanswered ends here.
        PaintingTaskRepository.Companion.getInstance().getMainList().briefsLiveData.setValue(null);
        // Starting from the launcher loads the main list served above.
        PaintingTaskListActivity main = (PaintingTaskListActivity) AppDriver.start(AppDriver.launcherIntent());
        // Once the repository knows p3, the served list has arrived.
        await(() -> PaintingTaskRepository.Companion.getBrief("p3") != null);
        AppDriver.click(main, "tab_my_works");
        // The My Works fragment exists only now that its tab has been tapped.
        LocalTaskContainerFragment myWorks = (LocalTaskContainerFragment) main.getSupportFragmentManager().findFragmentByTag("MyWorks");

        // Two finished, three in progress: the Finished tab counts the finished ones.
        await(() -> "2".equals(myWorks.tvTabDoneCount.getText().toString()));

        LocalTaskListFragment inProgress = (LocalTaskListFragment) myWorks.pagerAdapter.getFragmentAt(0);
        // Three rows, p1, p2 and p3, and p3's row laid out; rows carry their task id as view tag.
        await(() -> inProgress.adapter.getItemCount() == 3 && inProgress.mRvPaintingTaskList.findViewWithTag("p3") != null);
        View row = inProgress.mRvPaintingTaskList.findViewWithTag("p3");
        // The row asks the server for its brief's preview.
        await(() -> pictures.contains("/img/p3.png?thumbnail=1"));
        // p3's row shows its done label.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_done_label).getVisibility());
        // The row's adapter position gives its task, whose percentage for p3's stored record is
        // 50.
        assertEquals(50, inProgress.adapter.tasks.get(inProgress.mRvPaintingTaskList.getChildAdapterPosition(row)).percentage);

        // A finished row shows the finished picture, with its mark.
        AppDriver.click(main, "tab_done");
        // Pager page 1 is the Finished list.
        LocalTaskListFragment done = (LocalTaskListFragment) myWorks.pagerAdapter.getFragmentAt(1);
        await(() -> done.mRvPaintingTaskList.findViewWithTag("d1") != null);
        View finished = done.mRvPaintingTaskList.findViewWithTag("d1");
        // The finished row asks for previewFinish, d1f, rather than the plain preview, again with
        // thumbnail=1.
        await(() -> pictures.contains("/img/d1f.png?thumbnail=1"));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.iv_done_label).getVisibility());
    }
}
