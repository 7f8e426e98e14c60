/*
 * Opens BadgeQuestActivity directly with an "id" extra, against a local server whose dispatcher
 * chooses each reply. Painted progress is stored with AppDriver.paint, and asynchronous results
 * are waited for with AppDriver.await, which drains the main looper between polls. The quest
 * header is read by laying out the RecyclerView by hand so that its first view holder gets bound.
 * Ticket counts come from shared preferences, which the screen keeps observing after it opens.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.AppDriver.await;
import static com.norsalix.art.AppDriver.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.QuestDetailHeaderViewHolder;
import com.norsalix.art.AppDriver;
import com.norsalix.art.data.LocalApiServer;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The badge quest screen: the ad tickets held, and the quest of its "id" fetched from the server,
 * listed with its progress, its pictures and its rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeQuestActivityTest {
    /**
     * With a "/" prefix, the quest request path is "/event/" plus the quest id, as the dispatchers
     * below match it.
     */
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    /**
     * setup runs create through resume; the server reply lands later, so callers wait for it.
     */
    private static BadgeQuestActivity open(String key) {
        Intent intent = new Intent(AppDriver.app(), BadgeQuestActivity.class);
        intent.putExtra("id", key);
        return Robolectric.buildActivity(BadgeQuestActivity.class, intent).setup().get();
    }

    /**
     * Measures and lays the list out at 480 by 800 so the adapter binds position 0, then drains
     * the looper. It returns null when no holder is bound at that position.
     */
    private static QuestDetailHeaderViewHolder header(BadgeQuestActivity activity) {
        View list = activity.rvQuest;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return (QuestDetailHeaderViewHolder) activity.rvQuest.findViewHolderForAdapterPosition(0);
    }

    /**
     * Builds a quest reply with two tasks whose ids are the quest id followed by 0 and 1. For "bq"
     * these are "bq0" and "bq1", so the list holds three items: the header, then the two pictures.
     */
    private static MockResponse quest(String id) {
        return new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":\"" + id + "\",\"title\":\"Stars\","
                + "\"description\":\"Paint both\",\"firstRewardAmount\":3,\"tasks\":[{\"id\":\"" + id + "0\"},{\"id\":\"" + id + "1\"}]}}");
    }

    @Test
    public void showsTheTicketCountAndFollowsIt() {
        // The count is written before the screen opens, so it starts by showing 3.
        PrefsHelper.getPrefs(AppDriver.app()).edit().putInt(AdTicketViewModel.KEY_COUNT, 3).commit();
        BadgeQuestActivity activity = open("tickets");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", activity.tvAdTicketCount.getText().toString());

        // A later write shows up after draining the looper, which proves the screen keeps
        // following the stored count.
        PrefsHelper.getPrefs(activity).edit().putInt(AdTicketViewModel.KEY_COUNT, 2).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", activity.tvAdTicketCount.getText().toString());
    }

    @Test
    public void theQuestListsItsPicturesWithProgressAndItsRewardIsClaimedOnceAndStaysClaimed() throws Exception {
        // Only the quest path gets a reply; any other request gets a 404.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/event/bq") ? quest("bq") : new MockResponse().setResponseCode(404);
            }
        });
        // bq0 is stored as painted before opening, so the header shows 1 of 2 and the reward
        // cannot be claimed yet.
        paint("bq0");
        BadgeQuestActivity activity = open("bq");
        await(() -> activity.adapter.getItemCount() == 3);
        QuestDetailHeaderViewHolder header = header(activity);
        assertEquals("Stars", header.titleText.getText().toString());
        assertEquals("1", header.progressText.getText().toString());
        assertEquals("/2", header.totalText.getText().toString());
        assertFalse(header.firstRewardLayout.isEnabled());

        // a picture opens for painting
        activity.rvQuest.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 is the second picture, so the started painting screen must carry bq1.
        shadowOf(Looper.getMainLooper()).idle();
        Intent painting = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("bq1", painting.getStringExtra(PaintingTaskActivity.EXTRA_ID));

        // both painted: the progress is done and the reward is claimed once
        paint("bq1");
        // With bq1 painted the count reaches 2 of 2. Each poll lays the list out again, until the
        // progress group is hidden.
        await(() -> header(activity).progressGroup.getVisibility() == View.GONE);
        header = header(activity);
        assertTrue(header.firstRewardLayout.isEnabled());
        header.firstRewardLayout.performClick();
        // The layout turns disabled right after the tap, so a second claim cannot be made.
        assertFalse(header.firstRewardLayout.isEnabled());

        // opened again, the claim stays
        BadgeQuestActivity again = open("bq");
        // The reply carries no claim field, so the 1 checked next comes from state the app kept
        // after the claim.
        await(() -> again.quest != null);
        assertEquals(1, again.quest.firstRewardClaimed);
        assertFalse(header(again).firstRewardLayout.isEnabled());
    }

    @Test
    public void aQuestThatCannotBeFetchedOffersToTryAgain() throws Exception {
        // The counter spans every dispatch: the first request fails with 500, and every later one
        // returns the quest.
        AtomicInteger calls = new AtomicInteger();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return calls.incrementAndGet() == 1 ? new MockResponse().setResponseCode(500) : quest("rq");
            }
        });
        BadgeQuestActivity activity = open("rq");
        // A failed fetch shows the retry view and hides the list.
        await(() -> activity.retryView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.rvQuest.getVisibility());
        assertTrue(AppDriver.visibleTexts(activity).contains(activity.getString(R.string.click_try_again)));

        // The tap goes to the retry view's inner view; it triggers a second request, which the
        // dispatcher answers with the quest.
        activity.retryView.retryView.performClick();
        await(() -> activity.adapter.getItemCount() == 3);
        assertEquals(View.VISIBLE, activity.rvQuest.getVisibility());
        assertEquals(View.GONE, activity.retryView.getVisibility());
    }
}
