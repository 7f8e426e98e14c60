/*
 * Drives reward, store and promotion activities under Robolectric with the choreographer paused,
 * checking shown text, visibility, preference counters, result intents and analytics records after
 * clicks and back presses. Helpers open a page and idle the looper, read a view's text or
 * visibility by id, wait out a pulse animation, and publish fake product details so the pages
 * render prices. Tests that flip AdConfig2 flags set them back in finally blocks. tearDown resets
 * the event-store flag and empties the product map so later tests start from the same state.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.android.billingclient.api.ProductDetails;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ProductDetailsInfo;
import com.ixvonix.lib.SubscriptionPlan;
import com.norsalix.art.AppDriver;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.norsalix.art.view.FestivalEntranceImageView;
import com.norsalix.art.view.PurchaseHintButtonView;
import com.norsalix.art.view.XmasFestivalExchangeView;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The reward pages after a finished picture or playing time, and the store and promotion pages. */
@RunWith(RobolectricTestRunner.class)
public class FinishAndStoreJobsTest {
    /**
     * Application context used for preference reads and writes and for building intents.
     */
    private final Context app = AppDriver.app();

    @Before
    public void setUp() {
        // The reward pages run animations that restart themselves: frames wait for the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Restores the shared state tests change: frames run again, the event-store routing flag
        // is cleared, and the product map is emptied.
        ShadowChoreographer.setPaused(false);
        BasePromotionStoreActivity.eventStoreActive = false;
        // Setting the map through a fresh view model reaches open pages, as storeDescribes relies
        // on, so clearing it here stops prices leaking into the next test.
        new BillingViewModel(AppDriver.app()).skuDetailMap.setValue(new HashMap<>());
    }

    /** Lets a few frames pass: laid-out views hold back other posts until the next frame. */
    private static void idle() {
        // Advancing the paused clock by 50 ms runs delayed posts and animation frames that fall
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; idling then runs the posts
        // held for the first frame.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static boolean recorded(String name) {
        // Searches every analytics record, not just the newest, so the event may be followed by
        // others.
        return Analytics.AnalyticsEvent.getRecords().stream().anyMatch(record -> name.equals(record.getFirst()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /** Lets the pulse run until it ends (at most 3 s). */
    private static void pulseUntilItEnds(android.animation.ValueAnimator pulse) {
        // 60 steps of 50 ms give the 3000 ms cap; the loop stops early once the animator is no
        // longer started, and the assert fails if it still runs after the cap.
        for (int i = 0; i < 60 && pulse.isStarted(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(pulse.isStarted());
    }

    /** The store describes these products (the billing library builds them from its JSON). */
    private static void storeDescribes(String... idAndPrice) throws Exception {
        // The JSON-taking ProductDetails constructor is not public, so reflection opens it.
        java.lang.reflect.Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        HashMap<String, ProductDetailsInfo> products = new HashMap<>();
        // Arguments come as id, price pairs; an odd count would reach past the end of the array at
        // i + 1.
        for (int i = 0; i < idAndPrice.length; i += 2) {
            // Drops the price's first character, the currency sign, and scales to micros: "$89.99"
            // gives 89.99 × 1,000,000 = 89,990,000, rounded so floating error cannot cut off a
            // micro.
            long micros = Math.round(Double.parseDouble(idAndPrice[i + 1].substring(1)) * 1_000_000);
            products.put(idAndPrice[i], new ProductDetailsInfo(constructor.newInstance("{\"productId\":\"" + idAndPrice[i]
                    + "\",\"type\":\"inapp\",\"title\":\"t\",\"name\":\"n\",\"description\":\"d\",\"oneTimePurchaseOfferDetails\":"
                    + "{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + idAndPrice[i + 1] + "\"}}")));
        }
        // Publishing the map lets observing pages render the prices; idling runs those updates.
        new BillingViewModel(AppDriver.app()).skuDetailMap.setValue(products);
        idle();
    }

    // ---- reward pages

    @Test
    public void dailyQuestRewardShowsTheLevelAndGrantsItsDiamondsOnce() {
        // Starts from 100 diamonds so each grant shows up as a rise from a known balance.
        PrefsHelper.putInt(100, "prefDiamondCount", app);
        Intent intent = new Intent(app, DiamondRewardFinishActivity.class).putExtra("KEY_LEVEL", 3).putExtra("KEY_FINISH_COUNT", 3);
        DiamondRewardFinishActivity page = open(DiamondRewardFinishActivity.class, intent);
        View root = page.getWindow().getDecorView();
        // For level 3 with 3 finishes the test expects a base reward of 10, a triple of +30,
        // progress 3 of 5 and the stored quest level set to 3.
        assertEquals(page.getString(R.string.add_n, 10), text(root, R.id.tv_description));
        assertEquals("+30", text(root, R.id.tv_x3));
        assertEquals(page.getString(R.string.m_over_n, 3, 5), text(root, R.id.tv_progress));
        assertEquals("100", text(root, R.id.tv_diamond_count));
        assertEquals(3, PrefsHelper.getInt(app, "prefDailyQuestLevel"));
        // No ad fills here: the triple reward says so and grants nothing.
        root.findViewById(R.id.tv_ad).performClick();
        assertEquals(page.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(100, PrefsHelper.getInt(app, "prefDiamondCount"));
        // Leaving takes the base reward, once.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Back grants the base 10, giving 110, and returns 10 in the result intent.
        assertEquals(110, PrefsHelper.getInt(app, "prefDiamondCount"));
        assertEquals(10, shadowOf(page).getResultIntent().getIntExtra("KEY_DIAMOND_COUNT", 0));
        // A triple-reward completion arriving after the base reward was taken must not add the 30;
        // only the shown count refreshes to 110.
        page.completeReward(30);
        idle();
        assertEquals(110, PrefsHelper.getInt(app, "prefDiamondCount"));
        assertEquals("110", text(root, R.id.tv_diamond_count));
    }

    @Test
    public void closeButtonOfTheQuestRewardTakesTheBaseRewardAsBackDoes() {
        PrefsHelper.putInt(7, "prefDiamondCount", app);
        // Same level and finish count, but opened from the daily quest so the close button is used
        // instead of back.
        Intent intent = new Intent(app, DiamondRewardFinishActivity.class).putExtra("KEY_LEVEL", 3)
                .putExtra("KEY_FINISH_COUNT", 3).putExtra("KEY_FROM", "FROM_DAILY_QUEST");
        DiamondRewardFinishActivity page = open(DiamondRewardFinishActivity.class, intent);
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
        // 7 + 10 = 17: the close button grants the same base reward as back.
        assertEquals(17, PrefsHelper.getInt(app, "prefDiamondCount"));
        assertEquals(10, shadowOf(page).getResultIntent().getIntExtra("KEY_DIAMOND_COUNT", 0));
    }

    @Test
    public void paintingBoxRewardInHintModeGrantsHintsAndKeepsTheQuestLevel() {
        // With this flag off the page runs in hint mode, so the reward is paid in hints rather
        // than diamonds.
        AdConfig2.iabDiamond = Boolean.FALSE;
        try {
            // A preset quest level of 5 lets the test check the page leaves it untouched.
            PrefsHelper.putInt(5, "prefDailyQuestLevel", app);
            DiamondRewardFinishActivity page = open(DiamondRewardFinishActivity.class, new Intent(app, DiamondRewardFinishActivity.class));
            View root = page.getWindow().getDecorView();
            assertEquals(page.getString(R.string.daily_quest_double), text(root, R.id.tv_ad));
            assertEquals("+10", text(root, R.id.tv_x3));
            assertEquals(page.getString(R.string.daily_quest_finish, 500), text(root, R.id.tv_subtitle));
            // In hint mode the next-step view and the diamond balance container are expected to be
            // hidden.
            assertEquals(View.GONE, shown(root, R.id.next));
            assertEquals(View.GONE, shown(root, R.id.cl_diamond_add_container));
            assertTrue(recorded("PaintingBox_RewardsWindow_onCreate"));
            page.onBackPressed();
            // Back grants 5 hints and no diamonds, and the result intent reports the 5 hints.
            assertEquals(5, PrefsHelper.getInt(app, "prefRewardHintCount"));
            assertEquals(0, PrefsHelper.getInt(app, "prefDiamondCount"));
            assertEquals(5, shadowOf(page).getResultIntent().getIntExtra("KEY_HINT_COUNT", 0));
            assertEquals(5, PrefsHelper.getInt(app, "prefDailyQuestLevel"));
        } finally {
            // Sets the flag back to TRUE even if an assertion failed, so later tests see it on.
            AdConfig2.iabDiamond = Boolean.TRUE;
        }
    }

    @Test
    public void playingTimeRewardShowsTheNextLevelAndClaimsOnce() {
        // 45 minutes played with a 20-diamond reward; the next level expected is 60.
        Intent intent = new Intent(app, PlayingTimeTaskFinishActivity.class).putExtra("extra_time", 45).putExtra("extra_reward", 20);
        PlayingTimeTaskFinishActivity page = open(PlayingTimeTaskFinishActivity.class, intent);
        View root = page.getWindow().getDecorView();
        assertEquals(page.getString(R.string.playing_time_task_finish_title, 45), text(root, R.id.tv_finish_description));
        String next = text(root, R.id.tv_finish_next_level);
        assertEquals("Next level : " + HtmlCompat.fromHtml(page.getString(R.string.playing_time_task_finish_next, 60),
                HtmlCompat.FROM_HTML_MODE_LEGACY), next);
        assertEquals("+20 diamonds", text(root, R.id.tv_reward_text));
        // Two claim clicks yet a balance of 20 shows the claim is granted only once.
        root.findViewById(R.id.tv_claim).performClick();
        root.findViewById(R.id.tv_claim).performClick();
        idle();
        assertEquals(20, PrefsHelper.getInt(app, "prefDiamondCount"));
        assertEquals(View.GONE, shown(root, R.id.group));
        assertEquals(page.getString(R.string.add_n, 20), text(root, R.id.tv_reward_diamond_count));
        // The doubled reward waits for an ad that never fills, then gives up and grants nothing.
        root.findViewById(R.id.cl_double_reward).performClick();
        assertEquals(View.VISIBLE, shown(root, R.id.loading_ad));
        // Nine seconds of clock time pass with no ad filling; the test expects the loading view
        // hidden by then and no extra diamonds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.GONE, shown(root, R.id.loading_ad));
        assertEquals(20, PrefsHelper.getInt(app, "prefDiamondCount"));
        // Past the last level there is no next one to show.
        intent = new Intent(app, PlayingTimeTaskFinishActivity.class).putExtra("extra_time", 120).putExtra("extra_reward", 5);
        PlayingTimeTaskFinishActivity last = open(PlayingTimeTaskFinishActivity.class, intent);
        assertEquals(View.INVISIBLE, last.findViewById(R.id.tv_finish_next_level).getVisibility());
    }

    @Test
    public void doubleRewardButtonPulsesAgainAfterAPauseWhileThePageIsStarted() {
        Intent intent = new Intent(app, PlayingTimeTaskFinishActivity.class).putExtra("extra_time", 45).putExtra("extra_reward", 20);
        org.robolectric.android.controller.ActivityController<PlayingTimeTaskFinishActivity> controller =
                Robolectric.buildActivity(PlayingTimeTaskFinishActivity.class, intent).setup();
        // The pulse animator already exists after setup, so the test can watch it directly.
        android.animation.ValueAnimator pulse = controller.get().btnAnimator;
        // A pulse is a 500 ms delay and two 400 ms passes; the next one starts 500 ms after it ends.
        pulseUntilItEnds(pulse);
        // 400 ms into the 500 ms gap the pulse has not restarted; 200 ms later, at 600 ms, it has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(pulse.isStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(pulse.isStarted());
        // A page stopped during the pause pulses no more.
        pulseUntilItEnds(pulse);
        // Pause then stop follows the lifecycle order; the 2 s idle is well past the 500 ms gap,
        // so a restart would have shown.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(pulse.isStarted());
    }

    @Test
    public void wallpaperFinishPageHasNoWatermarkAndAsksBeforeMakingAVideo() {
        // Points the app database at the JDBC-backed SQLite helper factory before the page opens
        // its database.
        com.norsalix.art.database.AppDatabase.Companion.openHelperFactory = com.norsalix.art.data.JdbcSQLite.FACTORY;
        Intent intent = TaskFinishedActivity.Companion.createIntent(app, "wall_1", "library", 1, true);
        TaskFinishedActivity page = open(TaskFinishedActivity.class, intent);
        // The wallpaper page has no watermark to remove.
        assertFalse(page.findViewById(R.id.iv_watermark).hasOnClickListeners());
        page.findViewById(R.id.iv_download_video).performClick();
        // The video button is expected to request a permission with code 1002 rather than start
        // the video at once.
        assertEquals(1002, shadowOf(page).getLastRequestedPermission().requestCode);
    }

    @Test
    public void achievementFlashOpensThroughItsFactoryWhileAdConfigIsOn() {
        // With AdConfig2 enabled, id 1 is allowed; with it disabled, id 3 is refused, and the flag
        // is restored in finally.
        assertTrue(AchievementFinishActivity.IntentFactory.isEnabled(1));
        AdConfig2.enabled = false;
        try {
            assertFalse(AchievementFinishActivity.IntentFactory.isEnabled(3));
        } finally {
            AdConfig2.enabled = true;
        }
        // createIntent needs a BaseActivity as caller; an achievement page serves for that.
        BaseActivity from = Robolectric.buildActivity(AchievementFinishActivity.class).setup().get();
        Intent intent = AchievementFinishActivity.IntentFactory.createIntent(5, from);
        assertEquals(5, intent.getIntExtra("extra_achievement_id", 0));
        // The intent carries the no-animation flag so the page opens without a transition.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        // Opened with that intent, the page is expected to be finishing right after setup and one
        // idle.
        assertTrue(open(AchievementFinishActivity.class, intent).isFinishing());
    }

    // ---- store and promotion pages

    @Test
    public void promotionLauncherPicksThePageAndCarriesItsArguments() {
        Intent extras = new Intent().putExtra("launch_task_list_activity", true);
        // Arguments true, a highlight sku, extras, source "settings" and bits 0 give the Christmas
        // page with back disabled and every value carried.
        Intent intent = ChristmasPromotionActivity.Launcher.createIntent(app, true, "4.99usd_week", extras, "settings", 0);
        assertEquals(ChristmasPromotionActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("disable_back", false));
        assertEquals("4.99usd_week", intent.getStringExtra("highlight_sku"));
        assertEquals("settings", intent.getStringExtra("from"));
        assertTrue(intent.getBooleanExtra("launch_task_list_activity", false));
        // Default bits drop the highlight and the extras and name "vip" as the source.
        intent = ChristmasPromotionActivity.Launcher.createIntent(app, false, "4.99usd_week", extras, null, 0x68);
        assertEquals("vip", intent.getStringExtra("from"));
        assertFalse(intent.hasExtra("highlight_sku"));
        assertFalse(intent.getBooleanExtra("launch_task_list_activity", true));
        // From an event's store, a store launch goes back to the event store.
        BasePromotionStoreActivity.eventStoreActive = true;
        intent = ChristmasPromotionActivity.Launcher.createIntent(app, true, null, null, "main", 0);
        assertEquals(ChristmasPromotionStoreActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("disable_back"));
    }

    @Test
    public void christmasPromotionHighlightsThePlanSellsNothingAndOpensTheMainScreenAfter() throws Exception {
        Intent extras = new Intent().putExtra("launch_task_list_activity", true);
        Intent intent = ChristmasPromotionActivity.Launcher.createIntent(app, true, "4.99usd_week", extras, "settings", 0);
        ChristmasPromotionActivity page = open(ChristmasPromotionActivity.class, intent);
        View week = page.findViewById(R.id.layout_plan_week);
        View month = page.findViewById(R.id.layout_plan_month);
        View year = page.findViewById(R.id.layout_plan_year);
        // The highlighted weekly plan is preselected.
        assertEquals(View.VISIBLE, shown(week, R.id.cl_week_selected));
        page.onBackPressed();
        // Back is ignored because the launcher set disable_back.
        assertFalse(page.isFinishing());
        month.performClick();
        assertEquals(View.VISIBLE, shown(month, R.id.cl_month_selected));
        storeDescribes("89.99usd_year", "$89.99");
        assertEquals("$89.99", text(year, R.id.tv_price_normal));
        // The subscribe button's description is expected to carry the $89.99 price fed in just
        // above.
        assertEquals(page.getString(R.string.christmas_promotion_store_btn_subscribe_description, "$89.99"), page.tvSubscribeBtnDescription.getText().toString());
        page.findViewById(R.id.cl_subscribe_button).performClick();
        idle();
        // No purchase completes here; the test expects the purchase-error toast and the page still
        // open.
        assertEquals(page.getString(R.string.iap_error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_privacy_policy).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // next start.
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        page.findViewById(R.id.iv_close_btn).performClick();
        assertTrue(page.isFinishing());
        assertTrue(recorded("ChristmasPage_close"));
        // Closing logs ChristmasPage_close and, because the extras asked for it, starts the task
        // list page.
        assertEquals(PaintingTaskListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void halloweenPromotionFromLaunchRemembersItAndSellsNothing() {
        // Turning this flag on makes the launcher choose the Halloween page; finally turns it back
        // off.
        AdConfig2.halloweenStore = true;
        try {
            Intent intent = ChristmasPromotionActivity.Launcher.createIntent(app, false, null, null, "first_open", 0);
            assertEquals(HalloweenPromotionActivity.class.getName(), intent.getComponent().getClassName());
            HalloweenPromotionActivity page = open(HalloweenPromotionActivity.class, intent);
            // Opening from "first_open" is expected to store that the launch-time promotion was
            // shown.
            assertTrue(PrefsHelper.getBoolean(app, "prefHalloweenPromotionShownWhenLaunchApp", false));
            // The default plan depends on whether today falls in the Halloween offer interval, so
            // the test asks the same check instead of fixing a date.
            boolean season = HalloweenActivityInterval.Companion.isInHalloweenIAPInterval();
            assertEquals(season ? SubscriptionPlan.YEARLY_DISCOUNT_3999 : SubscriptionPlan.YEARLY_DISCOUNT, page.selectedPlan);
            assertEquals(View.VISIBLE, page.findViewById(R.id.cl_plan_content_year).getVisibility());
            page.findViewById(R.id.layout_plan_week).performClick();
            assertEquals(SubscriptionPlan.WEEKLY, page.selectedPlan);
            page.findViewById(R.id.cl_subscribe_button).performClick();
            idle();
            assertEquals(page.getString(R.string.iap_error_message), ShadowToast.getTextOfLatestToast());
            page.findViewById(R.id.tv_terms_of_service).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
            // Back is allowed unless the page was opened with disable_back.
            page.onBackPressed();
            assertTrue(page.isFinishing());
        } finally {
            AdConfig2.halloweenStore = false;
        }
    }

    @Test
    public void christmasStoreShowsPricesAndAFailedPurchaseChangesNothing() throws Exception {
        ChristmasPromotionStoreActivity page = open(ChristmasPromotionStoreActivity.class, new Intent(app, ChristmasPromotionStoreActivity.class));
        View year = page.findViewById(R.id.layout_plan_year);
        View month = page.findViewById(R.id.layout_plan_month);
        // The yearly plan is preselected when no highlight is given.
        assertEquals(View.VISIBLE, shown(year, R.id.cl_year_selected));
        month.performClick();
        assertEquals(View.VISIBLE, shown(month, R.id.cl_month_selected));
        storeDescribes("0.99_12hints", "$0.99");
        assertEquals("$0.99", text(page.findViewById(R.id.hint_plan12), R.id.tv_action));
        // A hint purchase logs HintStore_purchase, hides the loading view again and adds no hints.
        page.findViewById(R.id.hint_plan12).performClick();
        idle();
        assertTrue(recorded("HintStore_purchase"));
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        assertEquals(0, PrefsHelper.getInt(app, "prefRewardHintCount"));
        page.findViewById(R.id.cl_subscribe_button).performClick();
        idle();
        assertEquals(page.getString(R.string.iap_error_message), ShadowToast.getTextOfLatestToast());
        // A failed subscription is expected to set secondPurchaseShown and hide the loading view.
        assertTrue(page.secondPurchaseShown);
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        page.findViewById(R.id.tv_terms_of_service).performClick();
        Intent terms = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Opens the web page with the intent the terms link started and checks it loads the terms
        // URL.
        WebView web = open(WebViewActivity.class, terms).findViewById(R.id.web_view);
        assertEquals(page.getString(R.string.settings_terms_url), shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.iv_close_btn).performClick();
        assertTrue(page.isFinishing());
        assertTrue(recorded("HintStore_close"));
    }

    @Test
    public void hintsStoreShowsPricesAndWithoutAStoreOrAnAdAddsNoHints() throws Exception {
        // createStoreIntent with true is expected to target the hints store page.
        Intent intent = BasePromotionStoreActivity.StoreIntents.createStoreIntent(app, true);
        HintsStoreActivity page = open(HintsStoreActivity.class, intent);
        storeDescribes("4.99usd_week", "$4.99", "5.99usd_50hints", "$5.99");
        // The weekly price is wrapped in the per-week string; the 50-hint price shows as given.
        assertEquals(page.getString(R.string.price_per_week, "$4.99"), text(page.findViewById(R.id.week), R.id.week_price));
        assertEquals("$5.99", page.tvHints50Price.getText().toString());
        page.findViewById(R.id.hint_50).performClick();
        idle();
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        // Without a loaded ad, the ad-hint button shows the load-failure toast and adds no hints.
        page.findViewById(R.id.ad_hint).performClick();
        idle();
        assertEquals(page.getString(R.string.load_ad_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, PrefsHelper.getInt(app, "prefRewardHintCount"));
        page.findViewById(R.id.tv_privacy_policy).performClick();
        // The privacy link starts an intent whose data is the privacy URL.
        assertEquals(page.getString(R.string.settings_privacy_url), shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
        assertTrue(recorded("HintStore_close"));
    }

    // ---- the store's own views

    @Test
    public void exchangeRowSwitchesItsRewardAndHintButtonShowsItsAttributes() {
        // Consumes 30, rewards 2 hints and 10 diamonds, and 25 for the diamond-only variant.
        android.util.AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.consumeCount, "30").addAttribute(R.attr.rewardHintCount, "2")
                .addAttribute(R.attr.rewardDiamondCount, "10").addAttribute(R.attr.rewardOnlyValue, "25").build();
        XmasFestivalExchangeView row = new XmasFestivalExchangeView(app, attrs);
        assertEquals("30", row.consumeText.getText().toString());
        assertEquals(app.getString(R.string.achievement_task_list_get_hint_animation, 2), row.hintText.getText().toString());
        // The diamond-only text reuses the hint animation string, filled with 25.
        assertEquals(app.getString(R.string.achievement_task_list_get_hint_animation, 25), row.diamondOnlyText.getText().toString());
        // Unlimited hints swaps the hint text for the diamond-only text; turning it off swaps them
        // back.
        row.setIsUnlimitedHints(true);
        assertEquals(View.GONE, row.hintText.getVisibility());
        assertEquals(View.VISIBLE, row.diamondOnlyText.getVisibility());
        row.setIsUnlimitedHints(false);
        assertEquals(View.VISIBLE, row.hintText.getVisibility());
        assertEquals(View.GONE, row.diamondOnlyText.getVisibility());
        // A row without hints shows the diamond-only reward even without unlimited hints.
        XmasFestivalExchangeView noHints = new XmasFestivalExchangeView(app,
                Robolectric.buildAttributeSet().addAttribute(R.attr.rewardOnlyValue, "25").build());
        noHints.setIsUnlimitedHints(false);
        assertEquals(View.VISIBLE, noHints.diamondOnlyText.getVisibility());
        // The store's hint button shows the icon and text it is given.
        PurchaseHintButtonView button = new PurchaseHintButtonView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hintButtonIcon, "@drawable/placeholder_image").addAttribute(R.attr.hintButtonText, "@string/settings_term_of_use").build());
        assertEquals(app.getString(R.string.settings_term_of_use), ((TextView) button.findViewById(R.id.text)).getText().toString());
        assertNotNull(((android.widget.ImageView) button.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void festivalEntranceHidesOnceAndShowsItsCloseButtonAfterThePopIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FestivalEntranceImageView entrance = new FestivalEntranceImageView(host);
        host.setContentView(entrance);
        idle();
        // Calling hide before the entrance is marked showing leaves it visible.
        entrance.getCloseButton().setVisibility(View.GONE);
        entrance.hide();
        assertEquals(View.VISIBLE, entrance.getVisibility());
        entrance.setShowing(true);
        // Starting then ending the pop-in jumps it to its final state without stepping frames.
        entrance.getShowAnimator().start();
        entrance.getShowAnimator().end();
        // Five seconds pass before the close button is expected to reappear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, entrance.getCloseButton().getVisibility());
        entrance.getCloseButton().performClick();
        // Ending the hide animation at once lets the test check the final state: closed by the
        // user and gone.
        entrance.getHideAnimator().end();
        assertTrue(FestivalEntranceImageView.Companion.getClosedByUser());
        assertEquals(View.GONE, entrance.getVisibility());
        // The closed flag lives in the companion object, so it is reset here for later tests.
        FestivalEntranceImageView.Companion.setClosedByUser(false);
    }
}
