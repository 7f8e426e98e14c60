/*
 * Robolectric tests that press real buttons on dialogs, fragments and activities, then check the
 * outcome: listener counts, dismissal, the analytics params `lastParams` reports for an event
 * name, started intents, finished activities and stored diamond counts. Dialogs are shown on one
 * shared `host` activity. After each show or click the main looper is run, so posted dismissals
 * and handlers finish before the asserts. Static state is changed for single cases and put back in
 * `finally` blocks so later tests see the defaults. That state includes the variant flag set,
 * `PromotionDialog.isShowing`, `EventListFragment.eventSource` and `AdConfig2.enableAdTicket`.
 */
package com.ixvonix.lib;

import static com.norsalix.art.AppDriver.lastParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.CategoryDetailActivity;
import com.norsalix.art.activity.ChristmasPromotionStoreActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.CancelDialog;
import com.norsalix.art.activity.fragment.CancelableDialog;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.ConfirmDialog;
import com.norsalix.art.activity.fragment.DailyGuideDialog;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.LogoutDialog;
import com.norsalix.art.activity.fragment.PaintingTaskExitDialog;
import com.norsalix.art.activity.fragment.PromotionDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.model.EventItem;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Each click dispatcher and switch class reaches its handler from the real views of the screens that build it. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own created,
     * started and resumed host activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Shows the dialog on the host, then runs the looper so the transaction commits and the view
     * exists; `requireView` throws if it does not.
     */
    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        // Without this idle the show transaction is still pending and the dialog has no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    /**
     * A missing id makes `findViewById` return null and the click throw; the idle lets posted work
     * such as a dismissal run before the caller asserts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** This build's variant flags (AppFeatureFlags): some screens' paths run only in another variant. */
    @SuppressWarnings("unchecked")
    private static Set<String> variantFlags() throws ReflectiveOperationException {
        // Reads the private static `ON` field, so the caller gets the live set: adding a flag
        // changes behaviour for every reader until it is removed again.
        Field on = AppFeatureFlags.class.getDeclaredField("ON");
        on.setAccessible(true);
        return (Set<String>) on.get(null);
    }

    /** An unlock-dialog listener that answers yes to every question and records each call. */
    private static RewardLoadingDialog.UnlockDialogListener unlockListener(List<String> calls) {
        // A dynamic proxy stands in for the listener: each call is logged as its name plus its
        // arguments, as in `tryShowAd[false]`, and a method returning `boolean` gets true while
        // every other method gets null.
        return (RewardLoadingDialog.UnlockDialogListener) Proxy.newProxyInstance(DispatchersTest.class.getClassLoader(),
                new Class<?>[] {RewardLoadingDialog.UnlockDialogListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    /**
     * Builds the unlock dialog with the source "unlock_pics" and attaches the recording listener
     * before the dialog is added.
     */
    private RewardLoadingDialog showUnlockDialog(List<String> calls) {
        RewardLoadingDialog dialog = RewardLoadingDialog.UnlockDialogHelper.newInstance("unlock_pics");
        dialog.setListener(unlockListener(calls));
        // Added at once (no looper run), so the dialog's ad countdown has not run out.
        host.getSupportFragmentManager().beginTransaction().add(dialog, "unlock").commitNow();
        return dialog;
    }

    @Test
    public void clickDispatcherRunsTheDialogButtons() {
        int[] confirmed = {0};
        ConfirmDialog confirm = new ConfirmDialog();
        confirm.listener = () -> confirmed[0]++;
        // One click on confirm must call the listener exactly once and dismiss the dialog.
        click(show(confirm), R.id.tv_confirm);
        assertEquals(1, confirmed[0]);
        assertFalse(confirm.isAdded());

        LogoutDialog logout = LogoutDialog.Factory.newInstance("settings");
        click(show(logout), R.id.tv_cancel);
        assertFalse(logout.isAdded());
        // The logged params join the button with the source given to the factory, here "settings".
        assertEquals("btn=cancel, from=settings", lastParams("Logout_Window_onClick"));

        // Set to true first, so the later assert shows that the close button is what clears it.
        PromotionDialog.isShowing = true;
        PromotionDialog promotion = new PromotionDialog();
        click(show(promotion), R.id.tv_close);
        assertFalse(PromotionDialog.isShowing);
        assertFalse(promotion.isAdded());

        PaintingTaskExitDialog exit = new PaintingTaskExitDialog();
        click(show(exit), R.id.tv_cancel);
        assertFalse(exit.isAdded());
        // Cancelling the exit dialog logs only the button text.
        assertEquals("btn_text=cancel", lastParams("PaintingTaskActivity_ExitWindow_onClick"));
    }

    @Test
    public void clickDispatcher2RunsScreenButtonsAndTheGuideHighlight() throws Exception {
        CategoryDetailActivity category = Robolectric.buildActivity(CategoryDetailActivity.class).setup().get();
        // The back arrow is clicked directly, with no looper run, and the activity is already
        // finishing.
        category.findViewById(R.id.iv_back).performClick();
        assertTrue(category.isFinishing());

        HintsStoreActivity store = Robolectric.buildActivity(HintsStoreActivity.class).setup().get();
        store.findViewById(R.id.tv_terms_of_service).performClick();
        // The click queues an ACTION_VIEW intent, and `getNextStartedActivity` returns it; the
        // data string is also the failure message.
        Intent browser = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("_terms.html"));

        // The guide's highlight shows only in the highlight-guide variant, at the given margin.
        Set<String> flags = variantFlags();
        // Turns on the highlight-guide variant for this block only; `finally` takes it out even if
        // an assert fails.
        flags.add("isHighlightGuideMode");
        try {
            int[] closed = {0};
            DailyGuideDialog guide = new DailyGuideDialog();
            Bundle arguments = new Bundle();
            // The margin is passed through the arguments bundle as 200, before the dialog is
            // shown.
            arguments.putInt("marginStart", 200);
            guide.setArguments(arguments);
            guide.guideListener = () -> closed[0]++;
            // Tapping the highlight calls the guide listener once and dismisses the dialog.
            click(show(guide), R.id.iv_highlight);
            assertEquals(1, closed[0]);
            assertFalse(guide.isAdded());
        } finally {
            flags.remove("isHighlightGuideMode");
        }
    }

    @Test
    public void onClickDispatcherRunsTheUnlockWatchAndCancelButtons() {
        List<String> calls = new ArrayList<>();
        RewardLoadingDialog unlock = showUnlockDialog(calls);
        unlock.requireView().findViewById(R.id.cl_watch).performClick();
        // Runs the dismissal that the click queued, so `isAdded` below reflects it.
        host.getSupportFragmentManager().executePendingTransactions();
        // The interstitial is ready, so the rewarded ad is not asked for.
        assertEquals(List.of("tryShowAd[false]", "onResultLogged[false]"), calls.subList(calls.size() - 2, calls.size()));
        assertFalse(calls.contains("tryShowAd[true]"));
        assertFalse(unlock.isAdded());

        int[] cancelled = {0};
        CancelDialog cancel = new CancelDialog();
        cancel.listener = () -> cancelled[0]++;
        click(show(cancel), R.id.tv_cancel);
        assertEquals(1, cancelled[0]);
        assertFalse(cancel.isAdded());

        // The dialog logs its cancel under whatever event name it was created with.
        CancelableDialog cancelable = CancelableDialog.newInstance("Sync_Window_onClick");
        click(show(cancelable), R.id.tv_cancel);
        assertFalse(cancelable.isAdded());
        assertEquals("btn_text=cancel", lastParams("Sync_Window_onClick"));
    }

    @Test
    public void actionClickListenerSwitchesTheMainTabsAndConfirmsTheLogout() throws Exception {
        // Starts the main task-list screen through the app driver, which returns a plain activity
        // that is cast here.
        PaintingTaskListActivity main = (PaintingTaskListActivity) AppDriver.start(PaintingTaskListActivity.createIntent(AppDriver.app()));
        AppDriver.click(main, "tab_my_works");
        assertEquals(TaskTab.MY_WORKS, main.currentTab);
        // Switching to the tab leaves nothing recorded under `TabMyWorks_onClick`.
        assertEquals(null, lastParams("TabMyWorks_onClick"));
        // Tapping the shown tab again only tells the reselect listener (the page scrolls up).
        int[] reselected = {0};
        main.tabReselectListener = () -> reselected[0]++;
        // The record count is taken before the second tap, so an unchanged count shows the
        // reselect logged no event.
        int logged = Analytics.AnalyticsEvent.getRecords().size();
        AppDriver.click(main, "tab_my_works");
        assertEquals(1, reselected[0]);
        assertEquals(logged, Analytics.AnalyticsEvent.getRecords().size());

        LogoutDialog logout = LogoutDialog.Factory.newInstance("settings");
        click(show(logout), R.id.tv_confirm);
        assertFalse(logout.isAdded());
        // The confirm button logs "confirm" with the same source as the cancel case above.
        assertEquals("btn=confirm, from=settings", lastParams("Logout_Window_onClick"));
    }

    @Test
    public void clickHandlerOpensARecommendedEventWithItsType() {
        // Events and types are parallel lists: the row at position 1 is "badge-2", and its logged
        // type is the second entry, "badge".
        ArrayList<EventItem> events = new ArrayList<>(List.of(new EventItem("card-1"), new EventItem("badge-2")));
        EventListFragment page = EventListFragment.newInstance(events, new ArrayList<>(List.of("card", "badge")));
        List<String> opened = new ArrayList<>();
        // Records each opening as the event id plus the source it was opened from.
        page.openListener = (event, from) -> opened.add(event.getId() + " from " + from);
        // The page is added into the content view so it gets a view, and `commitNow` makes it
        // available at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LinearLayout rows = page.requireView().findViewById(R.id.ll_events);
        rows.getChildAt(1).performClick();
        // With no page source set, the event is opened from "event".
        assertEquals(List.of("badge-2 from event"), opened);
        assertEquals("eventKey=badge-2", lastParams("EventPage_Recommend_onClick"));
        assertEquals("eventKey=badge-2, from=recommend, type=badge", lastParams("EventPage_Event_onClick"));
        // The page's source, when set, is what the event hears it was opened from.
        EventListFragment.eventSource = "push";
        try {
            rows.getChildAt(0).performClick();
        } finally {
            // Reset so that other tests see no source.
            EventListFragment.eventSource = null;
        }
        // The second opening, from row 0, carries the "push" source.
        assertEquals("card-1 from push", opened.get(1));
    }

    @Test
    public void dispatchRunnableRunsTheLaidOutStepsOfItsScreens() throws Exception {
        ModuleEventFinishActivity finish = (ModuleEventFinishActivity) AppDriver.start(
                new Intent(AppDriver.app(), ModuleEventFinishActivity.class));
        // Once the finish screen has started, its title is drawn with a linear-gradient shader.
        assertTrue(finish.tvTitle.getPaint().getShader() instanceof LinearGradient);

        // With an ad ticket chosen for the user (a variant of this build), the watch-ad button is
        // made 10dp lower once laid out.
        Set<String> flags = variantFlags();
        // The variant flag, the config switch and a stored ticket count of 2 together select the
        // ad-ticket path.
        flags.add("isAdTicketAutoSelectEnabled");
        AdConfig2.enableAdTicket = true;
        PrefsHelper.putInt(host, 2, "prefAdTicketCount");
        try {
            RewardLoadingDialog unlock = showUnlockDialog(new ArrayList<>());
            View watchAd = unlock.requireView().findViewById(R.id.cl_watch_ad);
            // The height is read before the looper runs, because the posted step that lowers the
            // button only runs on the idle below.
            int height = watchAd.getLayoutParams().height;
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(height - ViewUtils.roundPx(DensityUtils.dpToPx(10f)), watchAd.getLayoutParams().height);
            assertTrue(unlock.requireView().findViewById(R.id.cl_use_ad_ticket).isSelected());
        } finally {
            flags.remove("isAdTicketAutoSelectEnabled");
            // The flag and the config switch are restored; the stored ticket count stays as
            // written.
            AdConfig2.enableAdTicket = false;
        }
    }

    private static boolean hasGradientTitle(android.widget.TextView title) {
        // A title counts as painted when its paint carries a `LinearGradient` shader.
        return title.getPaint().getShader() instanceof LinearGradient;
    }

    private CoinBonusActivity openCoinBonus(int bonus) {
        // The bonus size travels to the screen as an intent extra.
        Intent intent = new Intent(host, CoinBonusActivity.class).putExtra(CoinBonusActivity.EXTRA_BONUS_SIZE, bonus);
        return Robolectric.buildActivity(CoinBonusActivity.class, intent).setup().get();
    }

    private int diamonds() {
        // Reads the stored diamond count, taking 0 when nothing has been stored.
        return PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0);
    }

    @Test
    public void dispatchRunnable6ClosesTheCollectedBonusAndPaintsPromotionTitles() {
        // The count is read first, so the check is relative: collecting a bonus of 15 must add
        // exactly 15.
        int before = diamonds();
        CoinBonusActivity bonus = openCoinBonus(15);
        bonus.findViewById(R.id.tv_collect).performClick();
        assertEquals(before + 15, diamonds());
        assertEquals(Activity.RESULT_OK, shadowOf(bonus).getResultCode());
        assertTrue(bonus.isFinishing());

        DialogStylePromotionActivity dialogStyle = Robolectric.buildActivity(DialogStylePromotionActivity.class).setup().get();
        // The gradient is applied by a posted step, so the looper runs before the title is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasGradientTitle(dialogStyle.tvTopTitle));
        ChristmasPromotionStoreActivity christmas = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasGradientTitle(christmas.tvTopTitle));
    }

    @Test
    public void switchRunnablePaintsTheHalloweenTitleAndDoublesTheBonusOnceTheAdIsOver() {
        HalloweenPromotionActivity halloween = Robolectric.buildActivity(HalloweenPromotionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasGradientTitle(halloween.tvTopTitle));

        // With a bonus of 20, doubling must add 40 diamonds.
        int before = diamonds();
        CoinBonusActivity bonus = openCoinBonus(20);
        // The loading spinner turns until the ad is over: meanwhile frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        try {
            bonus.findViewById(R.id.tv_double).performClick();
            assertEquals(View.VISIBLE, bonus.loadingAdView.getVisibility());
            // The rewarded ad pays (no ad fills here: the test stands in for its reward callback).
            bonus.onBonusDoubled();
            // The next frame lays the page out; then the posted step runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // Once the ad is over the spinner is hidden, the doubled bonus is stored and the screen
        // finishes.
        assertEquals(View.GONE, bonus.loadingAdView.getVisibility());
        assertEquals(before + 40, diamonds());
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void taskRunnerPaintsTheCheckInRewardTitle() {
        // Built with `NO_REWARD` and a null second argument; showing it alone is enough to paint
        // the title.
        CheckInRewardDialog dialog = CheckInRewardDialog.Factory.newInstance(CheckInRewardDialog.NO_REWARD, null);
        show(dialog);
        assertTrue(hasGradientTitle(dialog.tvTitle));
    }
}
