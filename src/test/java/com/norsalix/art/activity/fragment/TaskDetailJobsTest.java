/*
 * Checks several dialogs of the task screens, each shown in a set-up list activity and driven by
 * taps, with the main looper run after each step. They cover the remove-mark ad dialog, the VIP
 * coupon list and its purchase result, the daily task sheet built from remote config entries and
 * stored records, the task detail's continue action, the check-in double-reward button and the
 * highlight hint. Config keys put into the shared config singleton are removed after each test.
 * Lists are measured and laid out by hand so their rows exist to be tapped.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ixvonix.lib.AdStateListener;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.DatabaseHolder;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.data.JdbcSQLite;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ItemSignInfo;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.SignStatusEnum;
import com.norsalix.art.model.TaskExecuteRecord;
import com.norsalix.art.model.TaskStatusEnum;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.model.VipCoupon;
import com.norsalix.art.model.VipCouponList;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task detail jobs' dialogs: removing the watermark by an ad, the remaining VIP coupons, the daily tasks sheet. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailJobsTest {
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    /**
     * Runs the looper after show so the dialog's view is created before requireView is called.
     */
    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        idle();
        return dialog.requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String name) {
        // Matches on event name only and ignores parameters.
        return Analytics.AnalyticsEvent.getRecords().stream().anyMatch(record -> name.equals(record.getFirst()));
    }

    @Test
    public void removeMarkStartsTheAdOnlyFromWatchAdAndBothButtonsClose() {
        // Counts onShown calls; one listener serves both dialogs, so the count adds up across
        // them.
        int[] shown = {0};
        AdStateListener listener = new AdStateListener() {
            public void onLoaded() { }
            public void onFailed() { }
            public void onShown() { shown[0]++; }
        };
        RemoveMarkDialog closed = new RemoveMarkDialog();
        closed.listener = listener;
        show(closed).findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(closed.isAdded());
        // Closing does not start the ad.
        assertEquals(0, shown[0]);

        RemoveMarkDialog watched = new RemoveMarkDialog();
        watched.listener = listener;
        show(watched).findViewById(R.id.tv_watch_ad).performClick();
        idle();
        assertFalse(watched.isAdded());
        // Only the watch button starts the ad, once, and the dialog closes too.
        assertEquals(1, shown[0]);
        assertTrue(logged("RemoveMark_Dialog_onClick"));
    }

    @Test
    public void couponsListNewestFirstAndOnlyABoughtCouponIsRemoved() {
        // Added in the timestamp order 1000, 3000, 2000, so the checks below show the dialog sorts
        // rather than keeping insertion order.
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(0, 1000L));
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(1, 3000L));
        VipCouponList.Companion.getVipCouponList().add(new VipCoupon(2, 2000L));
        VipCouponDialog dialog = new VipCouponDialog();
        View view = show(dialog);
        assertTrue(logged("RemainingVIP_show"));
        RecyclerView list = view.findViewById(R.id.rv_coupons_list);
        // Without a measure and layout pass the list has no child rows to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, dialog.couponAdapter.getItemCount());
        // Newest first: 3000 leads and 1000 is last.
        assertEquals(3000L, dialog.couponAdapter.coupons.get(0).getTimestamp());
        assertEquals(1000L, dialog.couponAdapter.coupons.get(2).getTimestamp());

        // No store here: the tapped coupon's purchase fails and the coupon stays.
        list.getChildAt(0).performClick();
        idle();
        // Both the shared coupon list and the adapter still hold all three coupons.
        assertEquals(3, VipCouponList.Companion.getVipCouponList().getCouponList().size());
        assertEquals(3, dialog.couponAdapter.getItemCount());

        // The purchase the tap waits for lands: that coupon goes and the list reloads.
        BillingViewModel billing = new ViewModelProvider(host).get(BillingViewModel.class);
        // A true result removes the coupon tapped earlier, timestamp 3000, which leaves 2000
        // first.
        billing.purchaseResult.setValue(true);
        idle();
        // Resetting to false means the LiveData no longer holds true for any observer attached
        // later.
        billing.purchaseResult.setValue(false);
        assertEquals(2, dialog.couponAdapter.getItemCount());
        assertEquals(2000L, dialog.couponAdapter.coupons.get(0).getTimestamp());

        view.findViewById(R.id.iv_back).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @After
    public void tearDown() {
        // The config map is a shared singleton; without this removal, the sheet test's keys would
        // reach the empty-config test.
        FirebaseRemoteConfigManager.getInstance().map.remove("task_list_config");
        FirebaseRemoteConfigManager.getInstance().map.remove("checkin_reward");
    }

    private static RecyclerView laidOut(View view, int id) {
        RecyclerView list = view.findViewById(id);
        // The list is 1600 px tall, so both task rows get laid out and can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void theTaskSheetGoesToATasksPageAndAFinishedTasksRewardIsClaimedOnce() {
        // Task 1 points to the daily page; task 2 points to a category with key k and a reward of
        // 2 hints.
        FirebaseRemoteConfigManager.getInstance().map.put("task_list_config",
                "{\"tasks\":[{\"taskId\":1,\"targetPage\":\"daily\"},{\"taskId\":2,\"targetPage\":\"category\",\"targetKey\":\"k\",\"rewards\":{\"hint\":2}}]}");
        // Check-in day 1 gives a hint and day 2 an ad, which the assertions below expect to appear
        // as the ad icon.
        FirebaseRemoteConfigManager.getInstance().map.put("checkin_reward",
                "{\"signInfoList\":[{\"dayIndex\":1,\"hintCount\":1},{\"dayIndex\":2,\"adCount\":1}]}");
        // A stored record marks task 2 as able to receive its reward, so it starts out waiting to
        // be claimed.
        PrefsHelper.putObject(new ArrayList<>(Arrays.asList(new TaskExecuteRecord(2, "category", true, "2026-01-01"))), "prefTaskExecuteRecord");
        TaskListDialogFragment sheet = new TaskListDialogFragment();
        View view = show(sheet);
        assertTrue(logged("TaskList_Page_onCreate"));
        List<ItemSignInfo> days = sheet.getSignViewModel().signs.getValue();
        assertEquals(SignStatusEnum.SIGN_STATUS_ENABLED.getValue(), days.get(0).status);
        // Day 1 is enabled and day 2 is not yet.
        assertEquals(SignStatusEnum.SIGN_STATUS_DISABLE.getValue(), days.get(1).status);
        assertEquals(R.drawable.ic_sign_ad, days.get(1).iconResId);

        RecyclerView tasks = laidOut(view, R.id.rv_task);
        List<ItemTaskInfo> items = sheet.getSignViewModel().taskListLiveData.getValue();
        assertEquals(TaskStatusEnum.TASK_STATUS_DEFAULT.getValue(), items.get(0).status);
        // Task 1 has no record and stays at default; task 2 waits for its reward.
        assertEquals(TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue(), items.get(1).status);

        // Task 1's go button, which is tapped only after task 2's reward is claimed.
        View go = tasks.getChildAt(0).findViewById(R.id.tv_operator);
        tasks.getChildAt(1).findViewById(R.id.tv_operator).performClick();
        idle();
        // The claim dialog lives in the sheet's child fragment manager, not the activity's.
        SingleRewardDialogFragment reward = (SingleRewardDialogFragment) sheet.getChildFragmentManager().findFragmentByTag("rewardDialog");
        reward.requireView().findViewById(R.id.tv_claim).performClick();
        idle();
        // Claiming completes task 2 in place and saves its record with canReceiveReward false; the
        // sheet stays open.
        assertEquals(TaskStatusEnum.TASK_STATUS_COMPLETED.getValue(), items.get(1).status);
        assertTrue(PrefsHelper.getString("prefTaskExecuteRecord").contains("\"canReceiveReward\":false"));
        assertTrue(sheet.isAdded());

        go.performClick();
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // Go on the daily task opens the list activity, logs the tap and closes the sheet.
        assertEquals(PaintingTaskListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(logged("TaskList_GoButton_onClick"));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theTaskSheetClosesItselfWhenTheConfigHasNothingToShow() {
        TaskListDialogFragment sheet = new TaskListDialogFragment();
        sheet.show(host.getSupportFragmentManager(), "tasks");
        idle();
        // With neither config key present, the sheet has nothing to show and dismisses itself.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theTaskDetailShowsTheStoredTaskUnpaidAndContinuesItsPaintingWithItsTheme() throws Exception {
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        Thread save = new Thread(() -> {
            AppDatabase.Companion.getInstance().clearAllTables();
            DatabaseHolder.saveExecuteState(new ExecuteState("t1", ExecuteStatus.Done.name(), 5L, "1,2", 2));
        });
        save.start();
        save.join();
        // The brief carries a theme, module and date that continue must pass on as extras.
        PaintingTaskBrief brief = new PaintingTaskBrief("t1");
        brief.themeKey = "spring";
        brief.moduleKey = "flowers";
        brief.date = "2026-12-01";
        TaskDetailFragment detail = TaskDetailFragment.Companion.newInstance("t1", brief);
        View view = show(detail);
        // Polls up to 200 times at 10 ms, about 2 s, for the background load of the task.
        for (int i = 0; i < 200 && detail.currentTask == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("t1", detail.currentTask.getId());
        // No store answers here: the billing model reports neither a subscription nor a purchase.
        assertFalse(detail.isSubscribed());
        assertFalse(detail.isPurchased());

        view.findViewById(R.id.tv_continue).performClick();
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        assertEquals("spring", started.getStringExtra(PaintingTaskActivity.EXTRA_THEME_KEY));
        assertEquals("flowers", started.getStringExtra(PaintingTaskActivity.EXTRA_MODULE_KEY));
        assertEquals("2026-12-01", started.getStringExtra("daily_date"));
        // Continue opens the painting with the brief's extras and closes the detail.
        assertFalse(detail.isAdded());
    }

    @Test
    public void theCheckInDoubleButtonsSpinnerEndsWhenNoAdFills() {
        CheckInRewardDialog dialog = CheckInRewardDialog.Factory.newInstance(3, null);
        View view = show(dialog);
        view.findViewById(R.id.cl_double_reward).performClick();
        idle();
        // With no ad to fill, the loading spinner ends hidden and the dialog stays up.
        assertEquals(View.GONE, dialog.loadingView.getVisibility());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void theHighlightKeepsRoomForTheLongPressHintOnlyWhenAsked() {
        View hinted = show(HighlightImageFragment.HighlightImageFactory.newInstance(true));
        // With true, the hint area is visible or invisible but never gone, so it keeps its room in
        // the layout.
        assertFalse(hinted.findViewById(R.id.cl_long_press_hint).getVisibility() == View.GONE);
        View plain = show(HighlightImageFragment.HighlightImageFactory.newInstance(false));
        assertEquals(View.GONE, plain.findViewById(R.id.cl_long_press_hint).getVisibility());
    }
}
