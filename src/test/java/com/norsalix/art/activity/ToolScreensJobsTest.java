/*
 * Robolectric tests that start the feedback, questionnaire and add-widget screens through
 * AppDriver with plain intents and check what each one does. Feedback must either send a mail
 * intent with the picked reason or show the no-mail toast. The questionnaire must load a valid URL
 * or finish. The add-widget page must log its reward show once and let earned reward cards grant
 * hints a single time. The private helpers pick a reason that needs mail, click a list row after
 * forcing layout, and count log entries. Tests set prefs through PrefsHelper before acting on a
 * screen.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.AppDriver;
import com.ixvonix.lib.FeedbackItem;
import com.norsalix.art.activity.fragment.RewardDialogFragment;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.time.Duration;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback, questionnaire and add-widget screens, opened by their intents, do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensJobsTest {
    /**
     * Builds an explicit intent for the given screen class, using the application context from
     * AppDriver.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(AppDriver.app(), cls);
    }

    @Test
    public void feedbackMailsTheChosenReasons() throws Exception {
        FeedbackActivity screen = (FeedbackActivity) AppDriver.start(intent(FeedbackActivity.class));
        // Submit starts disabled, so the enabled check after the click shows that choosing a
        // reason is what turns it on.
        assertFalse(screen.tvSubmit.isEnabled());
        int pick = mailReason();
        clickReason(screen, pick);
        assertTrue(screen.tvSubmit.isEnabled());
        screen.tvSubmit.performClick();
        // Advancing the main looper by three seconds lets work posted by the submit run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent mail = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail is an ACTION_SEND whose selector carries the mailto: data, and its body holds
        // the picked reason's text as a "- " line.
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(
                "- " + screen.getString(FeedbackActivity.feedbackReasons.get(pick).resId)));
    }

    @Test
    public void feedbackWithoutAMailAppShowsItsToast() throws Exception {
        // With checkActivities(true), Robolectric refuses to start an intent that no installed
        // component resolves, so the mail intent finds no handler here.
        shadowOf(AppDriver.app()).checkActivities(true);
        FeedbackActivity screen = (FeedbackActivity) AppDriver.start(intent(FeedbackActivity.class));
        // Sets the feedback reward flag before submitting, so the submit runs with that reward
        // already marked given.
        PrefsHelper.putBoolean(screen, "pref_feedback_rewarded", true);
        clickReason(screen, mailReason());
        screen.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is recorded as started, and the latest toast carries the no-email message.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertEquals(screen.getString(R.string.toast_message_no_email_app), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the index of the first reason whose needEmail is true. With no such reason it
     * throws, so both feedback tests fail outright instead of clicking an unrelated row.
     */
    private static int mailReason() {
        List<FeedbackItem> reasons = FeedbackActivity.feedbackReasons;
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).needEmail) {
                return i;
            }
        }
        throw new AssertionError("no reason asks for a mail");
    }

    private static void clickReason(FeedbackActivity screen, int position) {
        // The test host never lays out the list on its own. Scrolling and then an exact 1080×1920
        // measure and layout create the row's holder; without them
        // findViewHolderForAdapterPosition returns null and the click throws.
        screen.recyclerView.scrollToPosition(position);
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
    }

    @Test
    public void questionnaireLoadsItsUrlAndClosesWithoutOne() throws Exception {
        // A well-formed URL is loaded into the WebView and the screen stays open, while the text
        // "not a url" makes the screen finish as soon as it starts.
        String url = "https://survey.test/form";
        QuestionnaireActivity screen = (QuestionnaireActivity) AppDriver.start(
                intent(QuestionnaireActivity.class).putExtra("extra_url", url));
        assertEquals(url, shadowOf(screen.webView).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
        QuestionnaireActivity bad = (QuestionnaireActivity) AppDriver.start(
                intent(QuestionnaireActivity.class).putExtra("extra_url", "not a url"));
        assertTrue(bad.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void addWidgetLogsTheRewardShowOnceNearTheEnd() throws Exception {
        AddWidgetActivity screen = (AddWidgetActivity) AppDriver.start(intent(AddWidgetActivity.class));
        // Opening the page alone sets prefIsOpenWidgetPage.
        assertTrue(PrefsHelper.getBoolean(screen, "prefIsOpenWidgetPage", false));
        NestedScrollView scroll = screen.findViewById(R.id.view_scroll);
        // The same list object is counted again after scrolling, so it has to be the live event
        // log. Counting before the scroll means the assertion only measures the change.
        List<Pair<String, String>> report = (List<Pair<String, String>>) ReportListFactory.INSTANCE.invoke();
        int before = count(report);
        // steps as long as a real guide's, so the page scrolls
        scroll.getChildAt(0).setMinimumHeight(6000);
        // With a child at least 6000 tall inside a 1500-tall viewport, the page can scroll.
        // NestedScrollView clamps scrollTo(0, 100000) to the bottom.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1500);
        // Bottom, top, bottom reaches the end twice, yet only one more "AddWidget_Reward_Show" is
        // expected, so the show is logged once.
        scroll.scrollTo(0, 100000);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        assertEquals(before + 1, count(report));
    }

    /**
     * Counts the pairs whose first value is the event name "AddWidget_Reward_Show".
     */
    private static int count(List<Pair<String, String>> report) {
        int n = 0;
        for (Pair<String, String> p : report) {
            if ("AddWidget_Reward_Show".equals(p.getFirst())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void addWidgetRewardCardsGrantTheirHintsOnceEarnedThenAreUsedUp() throws Exception {
        // Each row lists three things for one card: the view tag clicked through AppDriver, the
        // pref key that marks the reward earned, and the fragment tag of its reward dialog.
        String[][] cards = {{"view_ad", "prefAddWidgetAdReward", "widget_ad_reward"},
                {"view_hint", "prefAddWidgetHintReward", "widget_hint_reward"}};
        // The expected hint gain per claim is the second value of the remote-config add-widget
        // reward pair.
        int amount = FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance().getAddWidgetReward().getSecond();
        for (String[] card : cards) {
            // A screen started before the pref is set shows no reward dialog when the card is
            // clicked.
            AddWidgetActivity plain = (AddWidgetActivity) AppDriver.start(intent(AddWidgetActivity.class));
            AppDriver.click(plain, card[0]);
            assertNull(card[0], plain.getSupportFragmentManager().findFragmentByTag(card[2]));
            PrefsHelper.putBoolean(plain, card[1], true);
            // A screen started after the pref is set reads it at start, which marks the card view
            // selected.
            AddWidgetActivity earned = (AddWidgetActivity) AppDriver.start(intent(AddWidgetActivity.class));
            // Reference equality on the row picks adView for the first card and hintView for the
            // second.
            View view = card == cards[0] ? earned.adView : earned.hintView;
            assertTrue(view.isSelected());
            int before = PrefsHelper.getInt(0, "prefRewardHintCount", earned);
            AppDriver.click(earned, card[0]);
            ((RewardDialogFragment) earned.getSupportFragmentManager().findFragmentByTag(card[2]))
                    .requireView().findViewById(R.id.tv_claim).performClick();
            // Idling lets the claim's work finish. The hint count then grows by amount and the
            // pref reads false even with a default of true. The card is no longer selected, and a
            // further click opens no dialog.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before + amount, PrefsHelper.getInt(0, "prefRewardHintCount", earned));
            assertFalse(PrefsHelper.getBoolean(earned, card[1], true));
            assertFalse(view.isSelected());
            AppDriver.click(earned, card[0]);
            assertNull(earned.getSupportFragmentManager().findFragmentByTag(card[2]));
        }
    }
}
