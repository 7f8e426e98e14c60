/*
 * Drives app screens under Robolectric and checks what their handlers do: dialogs shown, toasts,
 * logged event parameters, preferences, database rows and started activities. Work on the io
 * scheduler is waited for with await, which advances the main looper in 20 ms steps until a
 * condition holds. Taps on RecyclerView cards go through tap, which lays the list out first.
 */
package com.ixvonix.lib;

import static com.norsalix.art.AppDriver.lastParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingPreviewFragment;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app cases of the switch classes reach their handlers from the screens and jobs that build them. */
@RunWith(RobolectricTestRunner.class)
public class SwitchClassesTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on the io scheduler comes back through it). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before any idling. The loop then gives at most 250 rounds
        // of 20 ms, about five seconds of both looper time and real time, before the assertion
        // fails.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private static PaintingTaskBrief task(String id, ExecuteStatus status) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.id = id;
        brief.setExecuteStatus(status);
        return brief;
    }

    /** Lays the list out and taps the card at this position. */
    private static void tap(RecyclerView list, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position + " not laid out", holder);
        holder.itemView.performClick();
        idle();
    }

    @Test
    public void discoverCardsOpenADoneTaskAndAFaceDownCardWithoutFlipsOnlyTips() {
        DiscoverFragment discover = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        idle();

        // ActionDispatcher 11: an exhibition card opens its finished painting's detail and is logged.
        ExhibitionCardAdapter exhibitions = discover.getExhibitionAdapter();
        exhibitions.setList(List.of(new ItemExhibitionInfo(task("ex1", ExecuteStatus.Done))));
        tap(discover.binding.rvExhibition, 0);
        assertNotNull(discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog"));
        assertEquals("cardName=ex1", lastParams("Discover_Page_Exhibition_Image_onClick"));

        // TaggedCallback 19: with no flips left a face-down card only shows the tip; a turned one opens.
        discover.getChildFragmentManager().beginTransaction()
                .remove(discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog")).commitNow();
        LuckyFlopAdapter flops = discover.getLuckyFlopAdapter();
        PaintingTaskBrief faceDown = task("flop1", ExecuteStatus.None);
        PaintingTaskBrief turned = task("flop2", ExecuteStatus.Done);
        turned.flipped = true;
        flops.setItems(List.of(faceDown, turned));
        // A flip count of zero makes the face-down card at position 0 show the out-of-flips tip
        // and leave no flip pending.
        discover.getViewModel().flipCount.setValue(0L);
        tap(discover.binding.rvLuckyFlop, 0);
        assertEquals(host.getString(R.string.flip_times_over_tip), ShadowToast.getTextOfLatestToast());
        assertNull(discover.pendingFlipTask);
        assertEquals("cardName=flop1", lastParams("Discover_Page_Flop_Image_onClick"));

        // Position 1 is the turned card; it opens the detail dialog and its position is recorded.
        tap(discover.binding.rvLuckyFlop, 1);
        assertEquals(1, discover.pendingScrollPosition);
        assertNotNull(discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog"));
    }

    @Test
    public void theEndOfACardFlipRecordsTheCardAsFlopped() throws InterruptedException {
        // CallbackDispatcher 0, from CardFlipEndListener: the flipped card is written to the flop list.
        PaintingTaskBrief card = task("flop3", ExecuteStatus.None);
        Bundle arguments = new Bundle();
        // With "isRewardTask" false the card is treated as ordinary, which the logged
        // Discover_Flop_OrdinaryCard_onCreate event confirms.
        arguments.putSerializable("taskInfo", card);
        arguments.putBoolean("isRewardTask", false);
        LuckyFlopDialogFragment dialog = new LuckyFlopDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(host.getSupportFragmentManager(), "lucky_flop_dialog");
        // Three seconds of main-looper time let the delayed flip steps run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("cardName=flop3", lastParams("Discover_Flop_OrdinaryCard_onCreate"));
        // The lookup runs on the io scheduler and blockingGet waits for it, so the check stays off
        // the main thread while await keeps the looper moving.
        await(() -> Single.fromCallable(() -> DatabaseHolder.getTaskIds(1)).subscribeOn(Schedulers.io())
                .blockingGet().contains("flop3"));
    }

    @Test
    public void preparingASyncLooksUpBothSavedTypesThenSignsOut() throws InterruptedException {
        // MultiEventCallback 4: both saved-data lookups answer (nobody is signed in), then the sign-out resets the state.
        ShadowLog.clear();
        // Starting from SYNCED makes the sign-out's reset to NONE visible in preferences.
        CloudSaveManager.setLastSyncState(host, "SYNCED");
        List<String> heard = new ArrayList<>();
        CloudSaveManager.prepareSync(host, () -> heard.add("done"));
        await(() -> !heard.isEmpty());
        assertEquals(List.of("done"), heard);
        assertEquals("NONE", PrefsHelper.getString(host, "prefLastSyncState"));
        List<String> lookups = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A message such as "fetchSavedData, type_hint ..." gives "type_hint": the prefix is
            // cut off and the first space-separated word is kept, in log order.
            if (item.msg.startsWith("fetchSavedData, type_")) {
                lookups.add(item.msg.substring("fetchSavedData, ".length()).split(" ")[0]);
            }
        }
        assertEquals(List.of("type_hint", "type_diamond"), lookups);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDailyCalendarsMonthLabelFollowsThePageAndTodaysCellIsSelected() throws Exception {
        // The static set ON in AppFeatureFlags is opened by reflection so "isBadgeOn" can be
        // added, and the finally block removes it so the flag does not outlast this test.
        Field on = AppFeatureFlags.class.getDeclaredField("ON");
        on.setAccessible(true);
        Set<String> flags = (Set<String>) on.get(null);
        flags.add("isBadgeOn");
        try {
            DailyCalendarDialog dialog = new DailyCalendarDialog();
            dialog.show(host.getSupportFragmentManager(), "calendar");
            idle();
            View root = dialog.requireView();
            CalendarView calendar = root.findViewById(R.id.calendar);

            // CallbackDispatcher2 17: the page turned to names its month and year, and becomes the shown month,
            // so the next-month button pages on from a past month (and back to today's).
            int todayPage = (dialog.today[0] - calendar.g[0]) * 12 + dialog.today[1] - calendar.g[1];
            calendar.setCurrentItem(todayPage, false);
            idle();
            root.findViewById(R.id.iv_month_up).performClick();
            idle();
            assertEquals(todayPage - 1, calendar.b);
            Calendar previous = Calendar.getInstance();
            // today[1] − 2 is the month before today in Calendar's 0-based months, so 5 gives 3.
            // For 1 it gives -1, which the lenient Calendar rolls back into the previous year, and
            // the year label must match that.
            previous.set(dialog.today[0], dialog.today[1] - 2, 1);
            assertEquals(previous.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()),
                    dialog.tvMonth.getText().toString());
            assertEquals(String.valueOf(previous.get(Calendar.YEAR)),
                    ((TextView) root.findViewById(R.id.tv_year)).getText().toString());
            root.findViewById(R.id.iv_month_next).performClick();
            idle();
            assertEquals(todayPage, calendar.b);

            // MultiplexCallback 25: with no chosen day, binding this month's page still selects today's cell alone.
            calendar.m.b = null;
            calendar.c(todayPage);
            MonthView month = calendar.l.i.get(todayPage);
            List<String> selected = new ArrayList<>();
            // Collects year.month.day for every selected day cell; exactly one, today's, is
            // expected.
            for (int i = 0; i < month.dayItems.size(); i++) {
                if (month.getChildAt(i).isSelected()) {
                    int[] date = month.dayItems.get(i).date;
                    selected.add(date[0] + "." + date[1] + "." + date[2]);
                }
            }
            assertEquals(List.of(dialog.today[0] + "." + dialog.today[1] + "." + dialog.today[2]), selected);
        } finally {
            flags.remove("isBadgeOn");
        }
    }

    @Test
    public void aLockedPreviewTaskBoughtWithDiamondsIsUnlockedAndOpensWhenTheDiamondsLand() throws InterruptedException {
        PaintingPreviewFragment preview = new PaintingPreviewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, preview).commitNow();
        idle();
        PaintingTaskBrief locked = task("preview1", ExecuteStatus.None);
        locked.diamondPrice = 20;
        ((LocalTaskListFragment.BriefAdapter) preview.adapter).setTasks(List.of(locked));
        preview.diamondViewModel.addDiamonds(25);

        // MultiplexCallback 26 unlocks it for diamonds on the io scheduler; DispatchRunnable2 23 then flies them.
        tap(preview.binding.rvTaskList, 0);
        // The unlock runs on the io scheduler, so it is waited for instead of checked right after
        // the tap.
        await(() -> TaskUnlockRecorder.isUnlocked("preview1"));
        assertEquals(5, (int) preview.diamondViewModel.diamondCount.getValue());
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in this one-slot array, which the lambda can assign to.
        Intent[] opened = new Intent[1];
        await(() -> {
            // Each round advances the main looper by 200 ms so the diamond flight's delayed steps
            // can finish and start the activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(PaintingTaskActivity.class.getName(), opened[0].getComponent().getClassName());
    }
}
