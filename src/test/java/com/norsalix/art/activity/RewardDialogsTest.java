/*
 * Exercises small dialog fragments on one PaintingTaskListActivity per test instance. Each test
 * sets arguments and a callback field directly and shows the dialog through show. It then clicks a
 * button through click and checks what the callback received and whether the dialog removed
 * itself. Both helpers idle the main looper, so the pending fragment transaction and any dismissal
 * have run before views or state are read.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.norsalix.art.activity.fragment.DailyImageDialog;
import com.norsalix.art.activity.fragment.DeleteConfirmDialog;
import com.norsalix.art.activity.fragment.DoubleRewardCallback;
import com.norsalix.art.activity.fragment.DoubleRewardDialogFragment;
import com.norsalix.art.activity.fragment.GetBadgeRewardDialog;
import com.norsalix.art.activity.fragment.LogInDialogFragment;
import com.norsalix.art.activity.fragment.SingleRewardCallback;
import com.norsalix.art.activity.fragment.SingleRewardDialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {
    /**
     * Built as a field initializer, so JUnit's fresh instance per test gives each test its own
     * fully set-up activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    /**
     * Commits the dialog under the tag "dialog" and idles the looper. requireView throws if the
     * dialog's view has not been created by then.
     */
    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    /**
     * Idling after performClick lets a dismissal or a posted callback finish before the assertions
     * run.
     */
    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void claimingTheDoubleRewardRunsTheRewardActionOnce() {
        // A one-element array lets the lambda count calls. A count of exactly 1 shows one claim
        // click fires the reward action once, not twice.
        int[] rewarded = {0};
        DoubleRewardDialogFragment dialog = new DoubleRewardDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("hintRewardCount", 3);
        arguments.putInt("adRewardCount", 2);
        dialog.setArguments(arguments);
        dialog.mRewardCallback = new DoubleRewardCallback(() -> {
            rewarded[0]++;
            return Unit.INSTANCE;
        });
        View view = show(dialog);
        assertEquals("Hints: 3", ((android.widget.TextView) view.findViewById(R.id.tv_hint_reward)).getText().toString());
        click(view, R.id.tv_claim);
        assertEquals(1, rewarded[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void singleRewardNamesItsKindAndRunsTheRewardAction() {
        int[] rewarded = {0};
        SingleRewardDialogFragment dialog = new SingleRewardDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("rewardCount", 5);
        // With isHintReward false, the count of 5 is labelled as ad tickets rather than hints.
        arguments.putBoolean("isHintReward", false);
        dialog.setArguments(arguments);
        dialog.mRewardCallback = new SingleRewardCallback(() -> {
            rewarded[0]++;
            return Unit.INSTANCE;
        });
        View view = show(dialog);
        assertEquals("Ad tickets: 5", ((android.widget.TextView) view.findViewById(R.id.tv_reward)).getText().toString());
        click(view, R.id.tv_claim);
        assertEquals(1, rewarded[0]);
    }

    @Test
    public void logInDialogTellsItsCallbackTheChoice() {
        // canShow holds while the host is live and turns false once the host is finishing, as the
        // last line of this test checks.
        assertTrue(LogInDialogFragment.helper.canShow(host));
        List<String> calls = new ArrayList<>();
        LogInDialogFragment.Callback callback = new LogInDialogFragment.Callback() {
            @Override
            public void onSyncAll() {
                calls.add("sync");
            }

            @Override
            public void onPrepareSync() {
                calls.add("prepare");
            }
        };
        LogInDialogFragment dialog = new LogInDialogFragment();
        dialog.listener = callback;
        // Log out reports onPrepareSync and sync-all reports onSyncAll. A fresh dialog is used for
        // the second click, and the recorded order must be prepare then sync.
        click(show(dialog), R.id.tv_log_out);
        LogInDialogFragment again = new LogInDialogFragment();
        again.listener = callback;
        click(show(again), R.id.tv_sync_all);
        assertEquals(List.of("prepare", "sync"), calls);
        host.finish();
        assertFalse(LogInDialogFragment.helper.canShow(host));
    }

    @Test
    public void dailyImageDialogHandsOnTheLatestTaskOnly() {
        List<Object> selected = new ArrayList<>();
        DailyImageDialog dialog = new DailyImageDialog();
        Bundle arguments = new Bundle();
        // The latest task goes in as a Serializable string, and the callback must receive that
        // same value.
        arguments.putSerializable("latestTaskInfo", "task-4");
        dialog.setArguments(arguments);
        dialog.onTaskSelected = task -> {
            selected.add(task);
            return Unit.INSTANCE;
        };
        View view = show(dialog);
        // instanceCount is static, so it is shared across tests. It reads 1 while this dialog is
        // shown and 0 after the latest-task click.
        assertEquals(1, DailyImageDialog.instanceCount);
        click(view, R.id.tv_color_latest);
        assertEquals(List.of("task-4"), selected);
        assertEquals(0, DailyImageDialog.instanceCount);

        DailyImageDialog none = new DailyImageDialog();
        // With no latestTaskInfo argument, the color-latest button is hidden.
        none.setArguments(new Bundle());
        assertEquals(View.GONE, show(none).findViewById(R.id.tv_color_latest).getVisibility());
    }

    @Test
    public void deleteDialogDeletesOnlyOnDelete() {
        int[] deleted = {0};
        DeleteConfirmDialog cancelled = new DeleteConfirmDialog();
        // Cancel must dismiss without calling the listener. Only the second dialog's delete click
        // raises the count to 1.
        cancelled.listener = () -> deleted[0]++;
        click(show(cancelled), R.id.tv_cancel);
        assertEquals(0, deleted[0]);
        assertFalse(cancelled.isAdded());
        DeleteConfirmDialog confirmed = new DeleteConfirmDialog();
        confirmed.listener = () -> deleted[0]++;
        click(show(confirmed), R.id.tv_delete);
        assertEquals(1, deleted[0]);
    }

    @Test
    public void badgeDialogShowsTheBadgeItIsGiven() {
        GetBadgeRewardDialog dialog = new GetBadgeRewardDialog();
        Bundle arguments = new Bundle();
        arguments.putString("badgeName", "Early bird");
        // 0 is not a valid Android resource id, so only the badge name text is checked.
        arguments.putInt("badgeIconResId", 0);
        dialog.setArguments(arguments);
        View view = show(dialog);
        assertEquals("Early bird", ((android.widget.TextView) view.findViewById(R.id.tv_badge_name)).getText().toString());
        click(view, R.id.tv_ok);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void drawRulesShowOnTheActivityTheyAreGiven() {
        // This show takes the activity rather than a fragment manager. After idling, the dialog is
        // found again by its tag.
        PrincessLuckyGiftDrawRuleDialog.newInstance("Draw once a day").show(host, "rules");
        shadowOf(Looper.getMainLooper()).idle();
        PrincessLuckyGiftDrawRuleDialog shown = (PrincessLuckyGiftDrawRuleDialog) host.getSupportFragmentManager().findFragmentByTag("rules");
        assertEquals("Draw once a day", ((android.widget.TextView) shown.requireView().findViewById(R.id.tv_desc)).getText().toString());
    }
}
