/*
 * Tests the daily badge and UGC list adapters, the princess and constellations event dialogs and a
 * module's diamond-priced task, against a LocalApiServer whose Dispatcher answers by request path.
 * In the dispatchers, page 1 of an items list holds the tasks and every other request gets an
 * empty list. Adapters are driven without a RecyclerView through bind, and clicks are followed by
 * idling the main looper so posted work runs before the checks. Static state changed here,
 * AdConfig2.ugcEnabled and the princess event's billing state and cached info, is put back in
 * @After or finally blocks so later tests start from the defaults.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.pagedList;
import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DailyPaintViewHolder;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.HalloweenBadgeAdapter;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.ixvonix.lib.ThemeViewHolder;
import com.ixvonix.lib.UgcTaskBriefAdapter;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.DiamondConfirmDialog;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rest of the event and list jobs: the daily badge and UGC lists, the princess and constellations events, a module's diamond unlock. */
@RunWith(RobolectricTestRunner.class)
public class EventAndList2JobsTest {
    /**
     * Each test installs its own Dispatcher on this server, choosing a reply by path.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    /**
     * Runs after every test, pass or fail, because the UGC test turns the static flag on.
     */
    @After
    public void ugcOff() {
        AdConfig2.ugcEnabled = false;
    }

    /**
     * dailyTime is in seconds, as the future value built in the first test shows.
     */
    private static PaintingTaskBrief brief(String id, long dailyTime) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.id = id;
        brief.dailyTime = dailyTime;
        return brief;
    }

    /**
     * Creates a holder for the position's own view type and binds it as a RecyclerView would, so
     * holders can be checked without layout.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theDailyBadgeListLocksTheTasksNotYetUnlockedAndMarksTheComingOnes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only "open" is in the saved unlocked set, so the other day tasks stay locked.
        PrefsHelper.putStringSet(activity, "prefHalloweenDailyUnlockTaskIdSet", Collections.singleton("open"));
        HalloweenBadgeAdapter adapter = new HalloweenBadgeAdapter(activity);
        List<Object> picked = new ArrayList<>();
        // Records what the adapter reports as long-pressed; the test expects a plain tap on a day
        // row to arrive here too.
        adapter.listener = new ExhibitionAdapter.TaskActionCallback() {
            @Override
            public void onLongPress(@NonNull android.graphics.Point point, @NonNull PaintingTaskBrief brief) {
                picked.add(brief);
            }
        };
        // Now in seconds plus three days: 3 × 86400 = 259200 seconds ahead, so "coming" is
        // upcoming.
        long future = System.currentTimeMillis() / 1000L + 3 * 86400L;
        PaintingTaskBrief open = brief("open", 1000L);
        adapter.submitList(pagedList(Arrays.asList(open, brief("coming", future), brief("badge_id", 1000L))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getItemCount());
        // Day rows use view type 1 and the badge_id row type 0, which binds as a ThemeViewHolder
        // below.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(2));

        FrameLayout parent = new FrameLayout(activity);
        DailyPaintViewHolder first = (DailyPaintViewHolder) bind(adapter, parent, 0);
        // "open" is in the unlocked set and dated in the past, so neither the lock nor the
        // upcoming mark shows.
        assertEquals(View.GONE, first.lockView.getVisibility());
        assertEquals(View.GONE, first.upcomingView.getVisibility());
        // 1000 seconds after the epoch is expected to format as month and day, with no year.
        assertEquals("Jan 1", first.dateView.getText().toString());
        DailyPaintViewHolder coming = (DailyPaintViewHolder) bind(adapter, parent, 1);
        assertEquals(View.VISIBLE, coming.lockView.getVisibility());
        assertEquals(View.VISIBLE, coming.upcomingView.getVisibility());
        assertEquals(View.VISIBLE, coming.updateTimeView.getVisibility());
        // a tap on a day reports the day's task as pressed at its picture; a tap on the badge opens the badge dialog
        activity.setContentView(parent);
        parent.addView(first.itemView);
        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(open), picked);
        ThemeViewHolder badge = (ThemeViewHolder) bind(adapter, parent, 2);
        badge.badgeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The badge dialog is found by its tag in the activity's own fragment manager.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("daily_badge"));
    }

    @Test
    public void theUgcListShowsLikesCountingTheUsersOwnLikeAndReportsTaps() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UgcTaskBriefAdapter adapter = new UgcTaskBriefAdapter(activity);
        List<PaintingTaskBrief> checked = new ArrayList<>();
        adapter.listener = new ExhibitionAdapter.TaskActionCallback() {
            @Override
            public void onTaskChecked(@NonNull PaintingTaskBrief brief, boolean isClicked) {
                checked.add(brief);
            }
        };
        // Three likes plus the user's own like: the shown count is 3 + 1 = 4.
        PaintingTaskBrief liked = brief("liked", 0);
        liked.likes = 3;
        liked.ugcLiked = true;
        // No likes counted yet but liked by the user: shown as 0 + 1 = 1.
        PaintingTaskBrief own = brief("own", 0);
        own.ugcLiked = true;
        own.ugcOwn = true;
        // Not liked by the user: shown as its likes alone, 2.
        PaintingTaskBrief plain = brief("plain", 0);
        plain.likes = 2;
        adapter.submitList(pagedList(Arrays.asList(liked, own, plain)));
        shadowOf(Looper.getMainLooper()).idle();
        // with UGC off the list shows nothing
        assertEquals(0, adapter.getItemCount());

        AdConfig2.ugcEnabled = true;
        // The count changes as soon as the flag flips with no new list submitted, so getItemCount
        // reads the flag on each call.
        assertEquals(3, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(activity);
        UgcTaskBriefAdapter.LikeViewHolder first = (UgcTaskBriefAdapter.LikeViewHolder) bind(adapter, parent, 0);
        assertEquals("4", first.likeCount.getText().toString());
        assertEquals("1", ((UgcTaskBriefAdapter.LikeViewHolder) bind(adapter, parent, 1)).likeCount.getText().toString());
        UgcTaskBriefAdapter.LikeViewHolder third = (UgcTaskBriefAdapter.LikeViewHolder) bind(adapter, parent, 2);
        assertEquals("2", third.likeCount.getText().toString());

        // A tap on a row reports its brief through onTaskChecked.
        third.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(plain), checked);
    }

    @Test
    public void thePrincessEventShowsItsDatesAndTasksLockedUntilTheBundleIsBought() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any first items page gets q0 and q1, and every other request an empty list, so
                // the event has exactly two tasks.
                return request.getPath().contains("/items?page=1&")
                        ? new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[{\"id\":\"q0\"},{\"id\":\"q1\"}]}}")
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[]}}");
            }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventItem event = new EventItem("princess");
        // Start and end strings are expected to come back as month/day without the year.
        event.startDate = "2024/4/28";
        event.endDate = "2024/5/5";
        PrincessEventFragment fragment = PrincessEventFragment.EventFragmentFactory.newInstance(event, "test");
        fragment.show(host.getSupportFragmentManager(), "princess");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4/28 - 5/5", ((TextView) fragment.requireView().findViewById(R.id.tv_date)).getText().toString());
        assertTrue(Analytics.AnalyticsEvent.getRecords().contains(new Pair<>("PrincessEvent_show", "from=test")));
        PrincessEventTaskView first = fragment.requireView().findViewById(R.id.princess_task_1);
        // Tasks arrive from the server after the dialog shows, so the test waits for the first
        // view's brief.
        await(() -> first.getTaskBrief() != null);
        PrincessEventTaskView second = fragment.requireView().findViewById(R.id.princess_task_2);
        assertEquals("q1", second.getTaskBrief().getId());
        assertTrue(first.getLocked() && second.getLocked());

        // the bundle is bought (the test's own call): every task opens
        fragment.billingViewModel.billingState.setValue(false);
        // A false billing state keeps the tasks locked.
        assertTrue(first.getLocked());
        try {
            fragment.billingViewModel.billingState.setValue(true);
            assertFalse(first.getLocked() || second.getLocked());
            assertTrue(PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked());
        } finally {
            // the purchase and the event's cached state live as long as the process: later tests start unpaid
            fragment.billingViewModel.billingState.setValue(false);
            // Reflection clears the companion's private info field so the next lookup builds the
            // event afresh.
            java.lang.reflect.Field cached = PrincessEventInfo.Companion.class.getDeclaredField("info");
            cached.setAccessible(true);
            cached.set(PrincessEventInfo.Companion, null);
        }
    }

    @Test
    public void aModuleTaskPricedInDiamondsNeedsEnoughDiamondsThenIsRecordedUnlockedAndOpens() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only modD's first page holds d0, priced at 20 diamonds.
                return request.getPath().startsWith("/module/modD/items?page=1&")
                        ? new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[{\"id\":\"d0\",\"diamondPrice\":20}]}}")
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[]}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleDetailActivity.class);
        intent.putExtra("extra_module_type", 0);
        intent.putExtra("extra_module_id", "modD");
        // Module type 0 with id modD loads modD's items into the task list.
        ModuleDetailActivity module = Robolectric.buildActivity(ModuleDetailActivity.class, intent).setup().get();
        RecyclerView list = module.findViewById(R.id.task_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Laying the list out creates the holder for position 0; without it
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        View item = list.findViewHolderForAdapterPosition(0).itemView;

        // no diamonds: a toast says so and nothing is confirmed
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no diamonds the tap ends in a toast and no confirm dialog.
        assertEquals(module.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertNull(module.getSupportFragmentManager().findFragmentByTag("diamond_confirm"));

        // 25 diamonds cover the price of 20, leaving 25 - 20 = 5 once confirmed.
        module.getDiamondViewModel().addDiamonds(25);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiamondConfirmDialog confirm = (DiamondConfirmDialog) module.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unlock is recorded asynchronously after the confirm click.
        await(() -> TaskUnlockRecorder.isUnlocked("d0"));
        assertEquals(5, (int) module.getDiamondViewModel().diamondCount.getValue());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("d0", opened.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void theConstellationsEventShowsItsDatesAndSavesItsBannerOnceEveryTaskIsPainted() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().contains("/items?page=1&")
                        ? new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[{\"id\":\"c0\"}]}}")
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[]}}");
            }
        });
        // ConstellationsFragment is shown from an AppCompatActivity host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventItem event = new EventItem("stars");
        event.startDate = "2024/10/1";
        event.endDate = "2024/10/12";
        // newInstance takes the event and a source; the source is logged as from=test in
        // GachaEvent_show.
        ConstellationsFragment fragment = ConstellationsFragment.Companion.newInstance(event, "test");
        fragment.show(host.getSupportFragmentManager(), "constellations");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10/1 - 10/12", fragment.tvDate.getText().toString());
        assertTrue(Analytics.AnalyticsEvent.getRecords().contains(new Pair<>("GachaEvent_show", "from=test")));
        ConstellationInfo info = ConstellationInfo.Companion.getConstellationInfo();
        // taskIdList is filled from the server reply, so the test waits for it before checking the
        // download button.
        await(() -> info.taskIdList.equals(Collections.singletonList("c0")));
        // Download stays disabled while c0 is unpainted.
        assertFalse(fragment.tvDownload.isEnabled());

        // every task painted: the banner can be saved, and saving says so
        info.recordTaskFinished("c0");
        // updateShareButtons is called directly so the buttons reflect the recorded finish.
        fragment.updateShareButtons();
        assertTrue(fragment.tvDownload.isEnabled());
        // Registers a stream for external image 1 with the shadow content resolver, so the save
        // has somewhere to write.
        shadowOf(host.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        fragment.tvDownload.performClick();
        // The save reports completion by toast, so the test waits for it rather than checking at
        // once.
        await(() -> host.getString(R.string.toast_message_download_complete).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Measures and lays out at a fixed 480 by 800 pixels, then idles the looper, so a RecyclerView
     * creates and binds holders for its visible rows.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
