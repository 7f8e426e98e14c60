package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.FlopRecordBlock;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.AppDriver;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Discover tab's lucky flop: three flips a day, each recorded flop takes one, an ad adds one,
 * and a new day starts the count again with no card flipped.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFlipsTest {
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
}
