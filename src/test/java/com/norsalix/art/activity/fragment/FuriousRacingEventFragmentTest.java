/*
 * Adds FuriousRacingEventFragment to a bare FragmentActivity and checks how it handles a task
 * priced at 20 diamonds. A click with no ad ends in the unlock-fail toast, a hidden loading view
 * and no started activity. Calling AdClosed on an UnlockAdCallback with no reward given likewise
 * starts nothing and hides the loading view.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.UnlockAdCallback;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The racing event: a locked task needs a rewarded ad; with none, or no reward, it stays locked. */
@RunWith(RobolectricTestRunner.class)
public class FuriousRacingEventFragmentTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private FuriousRacingEventFragment show() {
        FuriousRacingEventFragment fragment = FuriousRacingEventFragment.newInstance("racing");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * These tests treat a brief with diamondPrice 20 as locked.
     */
    private static PaintingTaskBrief lockedTask() {
        PaintingTaskBrief brief = new PaintingTaskBrief("race1");
        brief.diamondPrice = 20;
        return brief;
    }

    @Test
    public void withNoAdALockedTaskStaysLocked() {
        FuriousRacingEventFragment fragment = show();
        fragment.onTaskClicked(lockedTask());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        // No activity was started from the host, so the task was not opened.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void closingTheAdWithoutARewardOpensNothing() {
        FuriousRacingEventFragment fragment = show();
        // The loading view is made visible first, so seeing it GONE afterwards proves that
        // AdClosed hid it.
        fragment.loadingView.setVisibility(View.VISIBLE);
        new UnlockAdCallback(fragment, lockedTask()).AdClosed();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
    }
}
