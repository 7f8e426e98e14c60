package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Transformation;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.FlopRecordBlock;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.AppDriver;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.data.LocalApiServer;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The Discover tab's lucky flop: three flips a day, each recorded flop takes one, an ad adds one,
 * and a new day starts the count again with no card flipped. From the launcher, the carousel and
 * the cards fill from the main list once it arrives, and a tapped card flips in its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFlipsTest {
    @Rule
    public final LocalApiServer api = new LocalApiServer("/");

    private static long flipsLeft(DiscoverViewModel viewModel) {
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.flipCount.getValue();
    }

    @Test
    public void flipsFollowDailyCountAndAdBonus() {
        AppDriver.app();
        DiscoverViewModel viewModel = new DiscoverViewModel();
        viewModel.refreshFlipCount(0);
        assertEquals(3L, flipsLeft(viewModel));

        new FlopRecordBlock(viewModel, "task_1", null).invoke(null, null);
        assertEquals(2L, flipsLeft(viewModel));
        assertTrue(PrefsHelper.getStringSet("prefFlopFlippedIds").contains("task_1"));

        viewModel.refreshFlipCount(1);
        assertEquals(3L, flipsLeft(viewModel));

        PrefsHelper.putString("prefFlopDate", "2000-01-01");
        viewModel.refreshFlipCount(0);
        assertEquals(3L, flipsLeft(viewModel));
        assertTrue(PrefsHelper.getStringSet("prefFlopFlippedIds").isEmpty());

        // A flop of a card without an id still counts, but marks nothing flipped.
        assertEquals(Unit.INSTANCE, new FlopRecordBlock(viewModel, "", null).invoke(null, null));
        assertEquals(2L, flipsLeft(viewModel));
        assertTrue(PrefsHelper.getStringSet("prefFlopFlippedIds").isEmpty());
    }

    /** Runs the main looper and the clock (the screen's frames) until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Serves twelve briefs (d0 … d11, the last two priced) as the main list, opens the launcher and waits for the cards. */
    private DiscoverFragment discoverWithTwelveBriefs() throws Exception {
        StringBuilder briefs = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            briefs.append(i > 0 ? "," : "").append("{\"id\":\"d").append(i).append("\",\"diamondPrice\":").append(i >= 10 ? 20 : 0).append('}');
        }
        String list = "{\"code\":0,\"data\":{\"fullList\":[" + briefs + "]}}";
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The list comes a second late, after the page has asked for its lists.
                return request.getPath().startsWith("/tasks?type=0") ? new MockResponse().setBody(list).setBodyDelay(1, TimeUnit.SECONDS)
                        : new MockResponse().setResponseCode(404);
            }
        });
        // The main list is kept for the process: a load an earlier test left unanswered ends here.
        PaintingTaskRepository.Companion.getInstance().getMainList().briefsLiveData.setValue(null);
        // The gift and flip animations wait for the clock.
        ShadowChoreographer.setPaused(true);
        PaintingTaskListActivity main = (PaintingTaskListActivity) AppDriver.start(AppDriver.launcherIntent());
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("Discover");
        await(() -> discover.getLuckyFlopAdapter().items.size() == 5 && "d11".equals(discover.getLuckyFlopAdapter().items.get(4).getId())
                && discover.getViewModel().flipCount.getValue() != null);
        return discover;
    }

    @Test
    public void theCarouselAndTheCardsFillOnceTheMainListArrives() throws Exception {
        DiscoverFragment discover = discoverWithTwelveBriefs();
        await(() -> discover.getExhibitionAdapter().items.size() == 7);
        List<String> shown = new ArrayList<>();
        for (ItemExhibitionInfo item : discover.getExhibitionAdapter().items) {
            shown.add(item.getTaskInfo().getId());
        }
        assertEquals("[d0, d1, d2, d3, d4, d5, d6]", shown.toString());
        assertEquals("d7", discover.getLuckyFlopAdapter().items.get(0).getId());
        assertEquals(3L, (long) discover.getViewModel().flipCount.getValue());
    }

    @Test
    public void aTappedCardFadesItsShadowThenFlipsInItsDialogAndTheNextCardCanBeTapped() throws Exception {
        DiscoverFragment discover = discoverWithTwelveBriefs();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View card = discover.binding.rvLuckyFlop.getChildAt(0);
        PaintingTaskBrief brief = discover.getLuckyFlopAdapter().items.get(0);
        card.performClick();
        View shadow = card.findViewById(R.id.v_shadow);
        assertEquals(View.VISIBLE, shadow.getVisibility());

        // The shadow fades out and back for two seconds (the test host draws no frames, so the
        // clock drives the fade), then the flip dialog opens.
        for (int i = 0; i < 30 && discover.getChildFragmentManager().findFragmentByTag("lucky_flop_dialog") == null; i++) {
            shadow.getAnimation().getTransformation(SystemClock.uptimeMillis(), new Transformation());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        LuckyFlopDialogFragment dialog = (LuckyFlopDialogFragment) discover.getChildFragmentManager().findFragmentByTag("lucky_flop_dialog");
        assertEquals(brief, dialog.requireArguments().getSerializable("taskInfo"));
        assertFalse(dialog.requireArguments().getBoolean("isRewardTask"));
        assertEquals(View.GONE, shadow.getVisibility());

        // The dialog flips the card and counts the flip; the page marks the card and takes taps again.
        for (int i = 0; i < 30 && discover.pendingFlipTask != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(discover.pendingFlipTask);
        assertTrue(discover.getLuckyFlopAdapter().items.get(0).getFlipped());
        assertEquals(2L, (long) discover.getViewModel().flipCount.getValue());
        discover.binding.rvLuckyFlop.getChildAt(1).performClick();
        assertEquals(discover.getLuckyFlopAdapter().items.get(1), discover.pendingFlipTask);
    }
}
