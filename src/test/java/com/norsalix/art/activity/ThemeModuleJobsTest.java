/*
 * Robolectric tests for the theme detail page's rewards, priced and collected tasks and long-press
 * preview, the module page's buy bar, the quest list adapter and the search page's animated
 * previews. A `LocalApiServer` rule backs every test; `serve` swaps its dispatcher so each test
 * chooses the JSON the pages receive. Pages are built with `theme` and `module`, lists get real
 * view holders after `layOut`, and started activities are read from the application's queue
 * through `started`. Background loading is awaited with `AppDriver.await`. Static switches and
 * recorders that tests change are reset in `tearDown`.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.pagedList;
import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.CollectedTasks;
import com.ixvonix.lib.PaintingTaskRenderer;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.QuestDetailAdapter;
import com.ixvonix.lib.QuestDetailHeaderViewHolder;
import com.ixvonix.lib.QuestTaskViewHolder;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.fragment.DiamondConfirmDialog;
import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The theme page's rewards and unlocks, the module page's buy bar, the quest list, and search's animated previews. */
@RunWith(RobolectricTestRunner.class)
public class ThemeModuleJobsTest {
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    @After
    public void tearDown() {
        // These are static values, so without the reset a later test in the same run would start
        // with rewarded ads off or with this test's unlocks still recorded.
        AdConfig2.rewardedEnabled = true;
        TaskUnlockRecorder.unlockTasks.setValue(null);
    }

    private static void layOut(View view) {
        // An exact 480 by 800 size gives the RecyclerView room to lay out rows; before layout
        // `findViewHolderForAdapterPosition` returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // Idling runs any work the layout pass posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Robolectric removes the intent it returns from the queue, so each call yields the next
        // started activity or null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Serves each path prefix its items (pairs: prefix, items JSON), /theme/ the theme JSON, anything else no items. */
    private void serve(String theme, String... pathAndItems) {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Arguments come in pairs, hence the step of 2; the first prefix that matches
                // wins, so a more general prefix listed earlier would hide a later one.
                for (int i = 0; i < pathAndItems.length; i += 2) {
                    if (request.getPath().startsWith(pathAndItems[i])) {
                        // Each item list is wrapped as `{"code":0,"data":{"items":...}}`, the
                        // envelope the pages read.
                        return new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":" + pathAndItems[i + 1] + "}}");
                    }
                }
                // With `theme` null, theme requests fall through to the empty item list like any
                // other unmatched path.
                return request.getPath().startsWith("/theme/") && theme != null
                        ? new MockResponse().setBody("{\"code\":0,\"data\":" + theme + "}")
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"items\":[]}}");
            }
        });
    }

    private static ThemeDetailActivity theme(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class);
        intent.putExtra("extra_theme_id", id);
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aThemesRewardsShowTheirCountsAndOpenTheRewardScreenOnlyWhileTheyCanBeEarned() throws Exception {
        serve("{\"id\":\"thR\",\"title\":\"Winter\",\"rewardList\":[{\"rewardType\":0,\"rewardCount\":3},"
                + "{\"rewardType\":1,\"rewardCount\":2}]}");
        ThemeDetailActivity open = theme("thR");
        // The second reward row showing is the sign that the theme JSON has been applied.
        await(() -> open.clReward2.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, open.ivGift.getVisibility());
        // The counts 3 and 2 come from the two `rewardCount` values in the served JSON.
        assertEquals(open.getString(R.string.multiply_n, 3), open.tvReward1.getText().toString());
        assertEquals(open.getString(R.string.multiply_n, 2), open.tvReward2.getText().toString());
        assertTrue(open.clReward1.isEnabled());
        // the theme has no tasks: its list says so
        await(() -> AppDriver.visibleTexts(open).contains(open.getString(R.string.local_task_list_empty)));
        // Nothing was clicked: opening the theme alone started the reward page.
        Intent reward = started();
        assertEquals(ThemeRewardActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("thR", reward.getStringExtra("extra_theme_id"));

        // while rewarded ads are off the rewards can't be earned: the second is a surprise, nothing opens
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AdConfig2.rewardedEnabled = false;
        // The dispatcher answers every theme path with the same JSON, so "thS" receives the
        // rewards served for "thR".
        ThemeDetailActivity closed = theme("thS");
        await(() -> closed.clReward2.getVisibility() == View.VISIBLE);
        // With rewarded ads off, the second count is replaced by the unknown-count text.
        assertEquals(closed.getString(R.string.multiply_unknown), closed.tvReward2.getText().toString());
        assertFalse(closed.clReward1.isEnabled());
        assertNull(started());
    }

    @Test
    public void oneOpeningOfAThemeStartsItsRewardPageOnceAndThatPageGrantsTheRewardsOnce() throws Exception {
        serve("{\"id\":\"thG\",\"title\":\"Spring\",\"rewardList\":[{\"rewardType\":0,\"rewardCount\":3},"
                + "{\"rewardType\":1,\"rewardCount\":2}]}");
        ThemeDetailActivity page = theme("thG");
        await(() -> page.clReward2.getVisibility() == View.VISIBLE);
        Intent reward = started();
        assertEquals(ThemeRewardActivity.class.getName(), reward.getComponent().getClassName());
        // Exactly one reward page was started for this opening.
        assertNull(started());

        // The controller is kept so the same page can be recreated later in the test.
        ActivityController<ThemeRewardActivity> shown = Robolectric.buildActivity(ThemeRewardActivity.class, reward).setup();
        LinearLayout rows = shown.get().findViewById(R.id.ll_rewards);
        await(() -> rows.getChildCount() == 2);
        assertEquals(page.getString(R.string.multiply_n, 2), ((TextView) rows.getChildAt(1)).getText().toString());
        // Granting put the served counts into the two preferences: 3 hints and 2 ad tickets.
        assertEquals(3, PrefsHelper.getInt(page, "prefRewardHintCount"));
        assertEquals(2, PrefsHelper.getInt(page, "prefAdTicketCount"));
        // shown again (a new configuration) it grants nothing more; OK closes it
        shown.recreate();
        // After recreation the counts are unchanged, so the grant is not repeated.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, PrefsHelper.getInt(page, "prefRewardHintCount"));
        assertEquals(2, PrefsHelper.getInt(page, "prefAdTicketCount"));
        shown.get().findViewById(R.id.tv_ok).performClick();
        assertTrue(shown.get().isFinishing());

        // the next visit of the theme does not open it again
        ThemeDetailActivity again = theme("thG");
        // Waiting for the first reward row means the page has loaded, so a start it made would
        // already be queued.
        await(() -> again.clReward1.getVisibility() == View.VISIBLE);
        assertNull(started());

        // a theme with no reward this user can get: its reward page closes with nothing shown
        serve("{\"id\":\"thN\",\"rewardList\":[]}");
        // The same reward intent is reused with only the theme id swapped; the new dispatcher now
        // serves "thN" an empty reward list.
        reward.putExtra("extra_theme_id", "thN");
        ThemeRewardActivity none = Robolectric.buildActivity(ThemeRewardActivity.class, reward).setup().get();
        // `isFinishing` serves directly as the awaited condition.
        await(none::isFinishing);
    }

    @Test
    public void aThemesCollectedTasksAreMarkedAndAPricedTaskOpensOnlyOnceDiamondsPayForIt() throws Exception {
        serve("{\"id\":\"thU\",\"title\":\"Sea\",\"rewardList\":[]}",
                "/module/thU/items?page=1&", "[{\"id\":\"r0\",\"diamondPrice\":20},{\"id\":\"r1\"}]");
        // Marked as collected before the page loads, so r1's brief arrives with `collect` set to 1
        // while r0 keeps 0.
        CollectedTasks.setCollected("r1", true);
        AdConfig2.rewardedEnabled = false;
        ThemeDetailActivity activity = theme("thU");
        await(() -> activity.rvTaskList.getAdapter().getItemCount() == 2);
        assertEquals(0, activity.paintingTaskAdapter.getBriefAt(0).collect);
        assertEquals(1, activity.paintingTaskAdapter.getBriefAt(1).collect);

        layOut(activity.rvTaskList);
        View priced = activity.rvTaskList.findViewHolderForAdapterPosition(0).itemView;
        // The diamond balance is still below r0's price of 20, so a toast is shown and no confirm
        // dialog opens.
        priced.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("diamond_confirm"));

        // Adding 25 covers the price; the balance of 5 asserted below is 25 minus 20, which shows
        // the balance started at 0.
        activity.diamondViewModel.addDiamonds(25);
        priced.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiamondConfirmDialog confirm = (DiamondConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();
        // The unlock is awaited rather than checked at once, since it completes after the click
        // returns.
        await(() -> TaskUnlockRecorder.isUnlocked("r0"));
        assertEquals(5, (int) activity.diamondViewModel.diamondCount.getValue());
        // Once paid for, the task's painting page is started with its id.
        assertEquals("r0", started().getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void aLongPressedTaskShowsItsEnlargedPreviewAndCollectingItThereListsItOnMyWorksCollectionPage() throws Exception {
        serve("{\"id\":\"thL\",\"title\":\"Birds\",\"rewardList\":[]}",
                "/module/thL/items?page=1&", "[{\"id\":\"l0\"},{\"id\":\"l1\"}]");
        ThemeDetailActivity activity = theme("thL");
        await(() -> activity.rvTaskList.getAdapter().getItemCount() == 2);
        layOut(activity.rvTaskList);
        View row = activity.rvTaskList.findViewHolderForAdapterPosition(0).itemView;

        // The row stays in the list; a copy of it is drawn over the dimmed list, under the preview.
        assertTrue(row.performLongClick());
        // Idling lets the preview fragment and the copied row be added.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.rvTaskList, row.getParent());
        assertEquals(1, activity.longClickContainer.getChildCount());
        assertEquals(View.VISIBLE, activity.notHighlightArea.getVisibility());
        HighlightImageFragment preview = null;
        // The loop keeps the last preview fragment the manager lists.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HighlightImageFragment) {
                preview = (HighlightImageFragment) fragment;
            }
        }
        assertEquals("l0", preview.task.getId());

        long now = SystemClock.uptimeMillis();
        // Only an UP event is sent, and it alone collects the task shown in the preview.
        preview.ivCollect.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0));
        assertTrue(CollectedTasks.getIds().contains("l0"));
        // Closing the preview takes the copy away and leaves the page as it was.
        preview.dismiss();
        // Idling applies the dismissal before the page state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.longClickContainer.getChildCount());
        assertEquals(View.GONE, activity.notHighlightArea.getVisibility());
        assertTrue(activity.rvTaskList.isShown());

        // Clearing the queue drops the activities started earlier in this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PaintingTaskListActivity main = (PaintingTaskListActivity) AppDriver.start(
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication(), PaintingTaskListActivity.TAB_MY_WORKS));
        // 100 ms of looper time lets delayed work of the new page run before the tab is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppDriver.click(main, "tab_collection");
        LocalTaskContainerFragment myWorks = (LocalTaskContainerFragment) main.getSupportFragmentManager().findFragmentByTag("MyWorks");
        // Index 2 of the pager is the collection page, which the next assertions confirm is also
        // the current item.
        PaintingTaskListFragment collection = (PaintingTaskListFragment) myWorks.pagerAdapter.getFragmentAt(2);
        await(() -> collection.mPaintingTaskAdapter.getItemCount() == 1);
        assertEquals(2, myWorks.pager.getCurrentItem());
        assertEquals("l0", collection.mPaintingTaskAdapter.tasks.get(0).getId());
    }

    private static ModuleDetailActivity module(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleDetailActivity.class);
        // Module type 0 is passed alongside the id for both module pages.
        intent.putExtra("extra_module_type", 0);
        intent.putExtra("extra_module_id", id);
        return Robolectric.buildActivity(ModuleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aModulesBuyBarOffersWhatIsLeftToPayAndItsBuyButtonOnlyOpensTheStore() throws Exception {
        // No theme JSON is needed here; modP has two priced tasks and one free one, modF none
        // priced.
        serve(null, "/module/modP/items?page=1&", "[{\"id\":\"p0\",\"diamondPrice\":30},{\"id\":\"p1\",\"diamondPrice\":15},{\"id\":\"p2\"}]",
                "/module/modF/items?page=1&", "[{\"id\":\"f0\"},{\"id\":\"f1\"}]");
        ModuleDetailActivity activity = module("modP");
        await(() -> activity.clBuyNonSubscribe.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.clBuySubscribe.getVisibility());
        // 45 is p0's 30 plus p1's 15; p2 has no price and adds nothing.
        assertEquals("45", activity.tvNonSubscribePrice.getText().toString());
        assertEquals("22", activity.tvNonSubscribePremiumPrice.getText().toString());

        // a task paid for leaves the sum
        TaskUnlockRecorder.recordUnlock("p1", "diamond");
        // With p1 unlocked only p0's 30 is left, and the premium figure drops from 22 to 15.
        await(() -> "30".equals(activity.tvNonSubscribePrice.getText().toString()));
        assertEquals("15", activity.tvNonSubscribePremiumPrice.getText().toString());

        // buying opens the store, whose purchase the store stand-in never grants
        activity.clBuyNonSubscribeBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store dialog opened by the buy bar is found by its tag and its own buy button is
        // pressed.
        activity.getSupportFragmentManager().findFragmentByTag("promotion_store_dialog").requireView().findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No purchase was granted, so the page is not premium and the bar stays shown.
        assertFalse(activity.billingViewModel.isPremium());
        assertEquals(View.VISIBLE, activity.clBuyNonSubscribe.getVisibility());

        // a module with nothing to pay shows no bar
        ModuleDetailActivity free = module("modF");
        // Waiting on the list view and the item count together ensures the page has finished
        // deciding about the bar.
        await(() -> free.findViewById(R.id.task_list).getVisibility() == View.VISIBLE && free.paintingTaskAdapter.getItemCount() == 2);
        assertEquals(View.GONE, free.clBuyNonSubscribe.getVisibility());
        assertEquals(View.GONE, free.clBuySubscribe.getVisibility());
    }

    @Test
    public void aLongPressedModuleTaskIsDrawnOverTheDimmedListAndThePageStaysWhole() throws Exception {
        serve(null, "/module/modL/items?page=1&", "[{\"id\":\"m0\"},{\"id\":\"m1\"}]");
        ModuleDetailActivity activity = module("modL");
        await(() -> activity.paintingTaskAdapter.getItemCount() == 2);
        // The whole window is laid out here, not only the list, so the shown state of the page's
        // container can be checked below.
        layOut(activity.getWindow().getDecorView());
        View row = activity.rvTaskList.findViewHolderForAdapterPosition(0).itemView;

        assertTrue(row.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.longClickContainer.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_highlight_area).getVisibility());
        assertTrue(activity.rvTaskList.isShown());
        // Calling the listener with `false` closes the preview directly, which must empty the
        // container.
        activity.getTaskClickListener().onPreviewToggled(false, null, null);
        assertEquals(0, activity.longClickContainer.getChildCount());
        assertTrue(activity.findViewById(R.id.cl_container).isShown());
    }

    private static RecyclerView.ViewHolder bind(QuestDetailAdapter adapter, FrameLayout parent, int position) {
        // Each call makes a fresh holder, so binding position 0 again after a status change reads
        // the current state rather than an old view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // Attaching the item view to a parent in the activity's window lets the views behave as
        // they would on screen.
        parent.addView(holder.itemView);
        return holder;
    }

    @Test
    public void aQuestListHeadsItsTasksWithProgressAndACompletedQuestsRewardIsClaimedOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        PaintingTaskRenderer quest = new PaintingTaskRenderer();
        quest.title = "Stars";
        quest.firstRewardAmount = 3;
        PaintingTaskBrief done = new PaintingTaskBrief("q0");
        done.setExecuteStatus(ExecuteStatus.Done);
        PaintingTaskBrief open = new PaintingTaskBrief("q1");
        quest.tasks.addAll(Arrays.asList(done, open));

        // no tasks loaded yet: the header alone
        QuestDetailAdapter adapter = new QuestDetailAdapter(activity, activity, true);
        // The quest is set before any list is submitted, so the count of 1 below is the header
        // alone.
        adapter.item = quest;
        assertEquals(1, adapter.getItemCount());
        // The task list is submitted as a paged list and diffed on the main looper, hence the idle
        // that follows.
        adapter.submitList(pagedList(Arrays.asList(done, open)));
        shadowOf(Looper.getMainLooper()).idle();
        // The header plus the two tasks.
        assertEquals(3, adapter.getItemCount());
        QuestDetailHeaderViewHolder header = (QuestDetailHeaderViewHolder) bind(adapter, parent, 0);
        assertEquals("Stars", header.titleText.getText().toString());
        // One of the two tasks is done.
        assertEquals("1", header.progressText.getText().toString());
        assertEquals(View.VISIBLE, header.progressGroup.getVisibility());
        // The reward cannot be claimed while a task is still open.
        assertFalse(header.firstRewardLayout.isEnabled());
        // Only a first reward amount was set, so the second reward stays hidden.
        assertEquals(View.GONE, header.secondRewardLayout.getVisibility());
        QuestTaskViewHolder first = (QuestTaskViewHolder) bind(adapter, parent, 1);
        QuestTaskViewHolder second = (QuestTaskViewHolder) bind(adapter, parent, 2);
        // the finished task wears the quest mark, the open one not
        await(() -> second.getBadgeQuestView().getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, first.getBadgeQuestView().getVisibility());

        // all painted: the reward can be claimed, once
        open.setExecuteStatus(ExecuteStatus.Done);
        // The same brief objects are in the quest and the submitted list, so the status change is
        // seen on this new bind.
        header = (QuestDetailHeaderViewHolder) bind(adapter, parent, 0);
        assertEquals(View.GONE, header.progressGroup.getVisibility());
        assertTrue(header.firstRewardLayout.isEnabled());
        assertEquals(activity.getString(R.string.multiply_n, 3), header.firstRewardText.getText().toString());
        header.firstRewardLayout.performClick();
        // One click records one claim on the quest and disables the button.
        assertEquals(1, quest.firstRewardClaimed);
        assertFalse(header.firstRewardLayout.isEnabled());
        // A fresh bind also shows the reward disabled, so the claim is kept on the quest and not
        // only on the old view.
        assertFalse(bind(adapter, parent, 0).itemView.findViewById(R.id.layout_first_reward).isEnabled());
    }

    /**
     * Written unchanged to g0.gif and used as the preview file of task g0 in the search test.
     */
    private static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff,
            (byte) 0xff, (byte) 0xff, 0, 0, 0, 0x21, (byte) 0xf9, 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2,
            0x44, 1, 0, 0x3b};

    @Test
    public void aSearchResultsAnimatedPreviewLoadsThenItsRowScalesOnPressAndBack() throws Exception {
        File gif = new File(RuntimeEnvironment.getApplication().getCacheDir(), "g0.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(GIF);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().visible().get();
        PaintingTaskBrief animated = new PaintingTaskBrief("g0");
        animated.gifPreview = gif.getAbsolutePath();
        // The query "cat" is given with an animated task first and a plain one after it.
        activity.adapter.setSearchData("cat", Arrays.asList(animated, new PaintingTaskBrief("g1")), null);
        RecyclerView list = activity.findViewById(R.id.rv_results);
        layOut(list);
        // The test expects g0's row at adapter position 1, and awaits that position among the
        // animated ones.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        await(() -> activity.adapter.getAnimatedPositions().contains(1));
        // Once the preview is running, the row's animation view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.animation_view).getVisibility());

        // a press shrinks the row (each step heard on its animator), and it grows back
        float[] least = {1f};
        // A one-element array lets the listener record the smallest scale; a minimum is tracked
        // because the row is back at full size by the end.
        row.animate().setUpdateListener(animation -> least[0] = Math.min(least[0], row.getScaleX()));
        long now = SystemClock.uptimeMillis();
        // Only a DOWN is sent, at the row's centre.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        // One second of looper time lets both the shrink and the return run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The lowest scale reached is 0.9, within a tolerance of 0.01.
        assertEquals(0.9f, least[0], 0.01f);
        assertEquals(1.0f, row.getScaleX(), 0.01f);
    }
}
