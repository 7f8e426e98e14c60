/*
 * Drives CardEventActivity and CardEventRandomActivity against a LocalApiServer that answers with
 * queued JSON, then reads views, recorded Analytics pairs, shared prefs and the shared
 * CardEventInfo and TaskUnlockRecorder state. That state outlives each test, so props counts,
 * unlock records and the static AdConfig2.enableNewEventTab flag are set and reset by hand, the
 * flag in finally blocks. The last test checks CardEventInfo's unlock and purchase rules directly,
 * with no activity.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import kotlin.Pair;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.view.CardEventTaskView;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The card-collection event page: its cards come from the server, locks and purchases follow the event's rules. */
@RunWith(RobolectricTestRunner.class)
public class CardEventTest {
    /**
     * With base path "/", request paths arrive as the app builds them, such as /event/cards.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    /**
     * The extras carry the event id and its source; the source comes back in the show event's
     * params as from=test.
     */
    private static ActivityController<CardEventActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardEventActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_from", "test");
        return Robolectric.buildActivity(CardEventActivity.class, intent).setup();
    }

    /**
     * Compares name and params as whole strings, so the params' order and spacing must match
     * exactly.
     */
    private static boolean logged(String name, String params) {
        for (Pair<String, String> record : Analytics.AnalyticsEvent.getRecords()) {
            if (name.equals(record.getFirst()) && params.equals(record.getSecond())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theEventPageShowsTheFetchedCardsLocked() throws Exception {
        // Three cards arrive, and lotteryPropsNum 3 is the props cost of one draw used by the
        // later tests.
        api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"cards\",\"wallpaperNum\":6,"
                + "\"lotteryPropsNum\":3,\"resList\":[{\"id\":\"c0\"},{\"id\":\"c1\"},{\"id\":\"c2\"}]}}"));
        CardEventActivity activity = open("cards").get();
        // The fetch finishes asynchronously, so the test waits for the info before reading any
        // view.
        await(() -> activity.getCardEventInfo() != null);

        // Slot task_1 is expected to show c1, the second card, not c0.
        CardEventTaskView first = activity.findViewById(R.id.task_1);
        assertEquals("c1", first.getTaskBrief().getId());
        // Locked because nothing has been unlocked or bought yet.
        assertTrue(first.getLock());
        // slots 7 to 9 belong to the nine-card layout only
        assertEquals(View.GONE, activity.findViewById(R.id.task_7).getVisibility());
        assertTrue(logged("CardEvent_show", "eventKey=cards, from=test"));
        // takeRequest confirms the event was fetched under its own id.
        assertEquals("/event/cards", api.server.takeRequest().getPath());

        // the purchase goes to the store, which answers nothing here: the cards stay locked
        activity.findViewById(R.id.ll_floating_button_right).performClick();
        // Idling the main looper runs the work the click posted before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("CardEvent_BuyButton_onClick", "eventKey=cards"));
        assertFalse(CardEventInfo.getEvent("cards").isAllUnlocked());
    }

    @Test
    public void aDrawTakesItsPropsShowsALockedCardAndTheEventPageThenUnlocksIt() throws Exception {
        // The page offers the first recorded unlock that isn't its own yet: earlier tests' unlocks go.
        Thread clear = new Thread(() -> com.norsalix.art.database.AppDatabase.Companion.getInstance().clearAllTables());
        clear.start();
        clear.join();
        // The in-memory unlock list is reset along with the emptied tables.
        TaskUnlockRecorder.unlockTasks.setValue(null);
        AdConfig2.enableNewEventTab = true;
        try {
            // Five props to start: one draw costing lotteryPropsNum 3 leaves 5 - 3 = 2, as checked
            // after the click.
            PrefsHelper.getPrefs().edit().putInt("prefEventsPropsCount", 5).apply();
            api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"draw\",\"wallpaperNum\":6,"
                    + "\"lotteryPropsNum\":3,\"resList\":[{\"id\":\"c0\",\"preview\":\"p0\"},{\"id\":\"c1\",\"preview\":\"p1\"}]}}"));
            CardEventActivity page = open("draw").get();
            await(() -> page.getCardEventInfo() != null);
            // With c0 unlocked, c1 is the only locked card, so the draw's result is fixed.
            CardEventInfo.getEvent("draw").unlockTask("c0");

            page.findViewById(R.id.cl_floating_button_center).performClick();
            assertEquals(2, PrefsHelper.getPrefs().getInt("prefEventsPropsCount", 0));
            // Robolectric does not launch started activities, so the draw page is built from the
            // intent the event page started.
            Intent started = shadowOf(page).getNextStartedActivity();
            CardEventRandomActivity draw = Robolectric.buildActivity(CardEventRandomActivity.class, started).setup().get();
            // the only locked card is drawn
            assertEquals("c1", draw.card.getId());
            // The drawn card reaches the unlock recorder asynchronously.
            await(() -> TaskUnlockRecorder.isUnlocked("c1"));
            draw.findViewById(R.id.iv_close).performClick();
            assertTrue(draw.isFinishing());
            // back on the event page its unlock dialog offers the drawn card and unlocks it
            await(() -> page.getSupportFragmentManager().findFragmentByTag("card_event_unlock") != null);
            assertTrue(CardEventInfo.getEvent("draw").getCardEventSaveInfo().getUnlockedTaskIdList().contains("c1"));

            // with every card unlocked there is nothing to draw: the page closes
            CardEventRandomActivity none = Robolectric.buildActivity(CardEventRandomActivity.class, started).setup().get();
            assertTrue(none.isFinishing());
        } finally {
            // Restored even on failure because the flag is static and later tests expect it off.
            AdConfig2.enableNewEventTab = false;
        }
    }

    @Test
    public void aTaskUnlockedElsewhereIsNoDrawnCard() throws Exception {
        AdConfig2.enableNewEventTab = true;
        try {
            // Three props pay for exactly one draw at lotteryPropsNum 3.
            PrefsHelper.getPrefs().edit().putInt("prefEventsPropsCount", 3).apply();
            api.server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"apart\",\"wallpaperNum\":6,"
                    + "\"lotteryPropsNum\":3,\"resList\":[{\"id\":\"a0\",\"preview\":\"p0\"},{\"id\":\"a1\",\"preview\":\"p1\"}]}}"));
            CardEventActivity page = open("apart").get();
            await(() -> page.getCardEventInfo() != null);
            CardEventInfo.getEvent("apart").unlockTask("a0");
            // a theme task bought with diamonds
            TaskUnlockRecorder.recordUnlock("theme_task", "diamond");
            await(() -> TaskUnlockRecorder.isUnlocked("theme_task"));

            // the locked card opens nothing
            page.findViewById(R.id.task_1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // No unlock dialog opens for a1 even though an unlock is on record for theme_task.
            assertNull(page.getSupportFragmentManager().findFragmentByTag("card_event_unlock"));
            assertFalse(CardEventInfo.getEvent("apart").getCardEventSaveInfo().getUnlockedTaskIdList().contains("a1"));

            // a draw gives it, through the unlock dialog
            page.findViewById(R.id.cl_floating_button_center).performClick();
            // Only the draw page's creation is needed; its result reaches the event page through
            // the unlock dialog.
            Robolectric.buildActivity(CardEventRandomActivity.class, shadowOf(page).getNextStartedActivity()).setup();
            await(() -> page.getSupportFragmentManager().findFragmentByTag("card_event_unlock") != null);
            assertTrue(CardEventInfo.getEvent("apart").getCardEventSaveInfo().getUnlockedTaskIdList().contains("a1"));
        } finally {
            AdConfig2.enableNewEventTab = false;
        }
    }

    @Test
    public void aFailedFetchClosesThePageAndFetchesAgainNextTime() throws Exception {
        // A server error: the page must finish and the loader for this id must be marked expired,
        // so a later open fetches again.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        CardEventActivity activity = open("broken").get();
        await(activity::isFinishing);
        assertNull(activity.getCardEventInfo());
        assertTrue(PaintingTaskRepository.cardEventLoaders.get("broken").isExpired());
    }

    @Test
    public void cardsUnlockOneByOneOrAllWithTheCardPurchase() {
        // Built directly; progress is kept by id, which the copy below relies on.
        CardEventInfo event = new CardEventInfo();
        event.id = "rules";
        // an event whose cards are not known yet is not finished
        assertFalse(event.isAllUnlocked());
        event.updateTaskIdList(Arrays.asList("a", "b"));
        event.unlockTask("a");
        assertFalse(event.isAllUnlocked());
        // An unrelated SKU changes nothing; only SKU_UNLOCK_CARDS_COUPON unlocks every card.
        event.tryDistributeBoughtItem("6.99_remove_ads");
        assertFalse(event.isAllUnlocked());
        event.tryDistributeBoughtItem(CardEventInfo.SKU_UNLOCK_CARDS_COUPON);
        assertTrue(event.isAllUnlocked());
        // every copy of the event sees the same progress
        CardEventInfo copy = new CardEventInfo();
        copy.id = "rules";
        assertEquals(Arrays.asList("a", "b"), copy.getCardEventSaveInfo().getUnlockedTaskIdList());
        event.addItemCount(2);
        assertEquals(2, copy.getCardEventSaveInfo().getItemCount());
        // An id missing from the task list gives -1.
        assertEquals(-1, event.getTaskIndex("zz"));
        assertNotNull(event.getCardEventSaveInfo());
    }
}
