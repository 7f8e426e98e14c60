/*
 * Robolectric checks that several screens, each started through its own intent factory or
 * launcher, store the passed extras in their fields, and that two confirm dialogs report the right
 * button. host builds a fully set-up list screen that exists only to hold dialogs. show adds a
 * DialogFragment to that screen's fragment manager and then drains the main looper, so the
 * dialog's view exists before it is clicked. Screens that need a real launch go through AppDriver,
 * which takes an intent and returns the started activity.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.fragment.DiamondConfirmDialog;
import com.norsalix.art.activity.fragment.RestartConfirmDialog;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * setup() runs create, start and resume, so the fragment manager is ready to commit dialog
     * transactions.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    private static View show(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // DialogFragment.show commits asynchronously, so without idling the looper the view is not
        // created yet and requireView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    @Test
    public void paintingScreenReceivesTheTaskOfItsFactory() throws Exception {
        // The four trailing nulls are passed as they stand; only the task id, the source and the
        // theme key are checked below.
        Activity shown = AppDriver.start(PaintingTaskActivity.createThemeIntent(AppDriver.app(), "task-7", "theme_detail",
                "theme-2", null, null, null, null));
        PaintingTaskActivity painting = (PaintingTaskActivity) shown;
        assertEquals("task-7", painting.taskId);
        assertEquals("theme_detail", painting.from);
        assertEquals("theme-2", painting.getIntent().getStringExtra("extra_theme_key"));
        // Only non-null is required: these views must be bound once the screen has started.
        assertNotNull(painting.z);
        assertNotNull(painting.progressBar);
        assertNotNull(painting.tvProgress);
    }

    @Test
    public void colorNextOpensTheGroupsNextTask() throws Exception {
        Intent intent = new Intent(AppDriver.app(), ModuleEventColorNextActivity.class)
                .putExtra("extra_module_key", "m1").putExtra("extra_next_task_id", "task-9")
                .putExtra("extra_group_name", "Flowers").putExtra("extra_group_finish_count", 2)
                .putExtra("extra_group_task_count", 5);
        Activity colorNext = AppDriver.start(intent);
        // The label is built from the finish count 2 and the task count 5 passed in the extras.
        assertTrue(AppDriver.visibleTexts(colorNext).contains("2 / 5 finished"));
        // click returns the activity that the tap started, so its taskId shows whether the
        // next-task extra was forwarded.
        Activity shown = AppDriver.click(colorNext, "tv_color_next");
        assertEquals("task-9", ((PaintingTaskActivity) shown).taskId);
        assertTrue(colorNext.isFinishing());
    }

    @Test
    public void mainScreenOpensOnTheTabOfItsFactory() throws Exception {
        PaintingTaskListActivity main = (PaintingTaskListActivity) AppDriver.start(
                PaintingTaskListActivity.createIntent(AppDriver.app(), PaintingTaskListActivity.TAB_MY_WORKS));
        assertEquals(com.ixvonix.lib.TaskTab.MY_WORKS, main.currentTab);
        // With no tab argument, the factory's intent opens on DISCOVER.
        main = (PaintingTaskListActivity) AppDriver.start(PaintingTaskListActivity.createIntent(AppDriver.app()));
        assertEquals(com.ixvonix.lib.TaskTab.DISCOVER, main.currentTab);
    }

    @Test
    public void restartDialogTellsItsListenerWhichButton() {
        FragmentActivity activity = host();
        List<String> calls = new ArrayList<>();
        RestartConfirmDialog dialog = new RestartConfirmDialog();
        // Each callback appends its name, so the list records both which button fired and the
        // order of the calls.
        dialog.listener = new RestartConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        show(activity, dialog).findViewById(R.id.tv_confirm).performClick();
        // The dismissal runs on the looper, so isAdded only turns false after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isAdded());

        // A fresh dialog is needed because the first one is gone; sharing the listener lets the
        // list grow to both entries in click order.
        RestartConfirmDialog second = new RestartConfirmDialog();
        second.listener = dialog.listener;
        show(activity, second).findViewById(R.id.tv_cancel).performClick();
        // No idle precedes this check, so onCancel must run within the click itself.
        assertEquals(List.of("confirm", "cancel"), calls);
    }

    @Test
    public void diamondDialogShowsTheCostAndConfirmsOnlyOnConfirm() {
        FragmentActivity activity = host();
        // A one-element array, because a lambda can only capture effectively final locals but
        // still needs a counter it can change.
        int[] confirmed = {0};
        DiamondConfirmDialog dialog = DiamondConfirmDialog.newInstance(30);
        dialog.onConfirmListener = () -> confirmed[0]++;
        View view = show(activity, dialog);
        // The cost of 30 passed to newInstance appears in the cost text.
        assertEquals("Spend 30 diamonds?", ((android.widget.TextView) view.findViewById(R.id.tv_cost)).getText().toString());
        view.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, confirmed[0]);
        assertFalse(dialog.isAdded());

        DiamondConfirmDialog again = DiamondConfirmDialog.newInstance(30);
        again.onConfirmListener = () -> confirmed[0]++;
        show(activity, again).findViewById(R.id.tv_confirm).performClick();
        // A count of 1 means the earlier cancel never called the listener and this confirm called
        // it exactly once.
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void webPageOpensUnderTheTitleItsStarterPuts() {
        // start takes a Kotlin function that fills in the intent, so the Java lambda must return
        // Unit.INSTANCE.
        WebViewActivity.start(host(), intent -> {
            intent.putExtra(WebViewActivity.KEY_WEB_TITLE, "Terms of use");
            return kotlin.Unit.INSTANCE;
        });
        // Robolectric records the started intent instead of launching it, so the page is built by
        // hand from that same intent to see whether the title arrived.
        Intent started = shadowOf(AppDriver.app()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertTrue(AppDriver.visibleTexts(page).contains("Terms of use"));
    }

    @Test
    public void cardEventDrawReceivesTheEventOfItsLauncher() throws Exception {
        CardEventRandomActivity draw = (CardEventRandomActivity) AppDriver.start(
                CardEventRandomActivity.Launcher.createIntent(AppDriver.app(), "event-5", "item"));
        assertEquals("event-5", draw.eventId);
        assertEquals("item", draw.from);
    }

    @Test
    public void achievementAndThemeRewardScreensReceiveTheirExtras() throws Exception {
        AchievementActivity achievement = (AchievementActivity) AppDriver.start(
                new Intent(AppDriver.app(), AchievementActivity.class).putExtra("key_achievement_type", (java.io.Serializable) null));
        assertNull(achievement.achievementType);
        ThemeRewardActivity reward = (ThemeRewardActivity) AppDriver.start(
                new Intent(AppDriver.app(), ThemeRewardActivity.class).putExtra("extra_theme_id", "t-3"));
        assertEquals("t-3", reward.themeId);
    }
}
