/*
 * Adds DiamondRewardFragment with an amount of 5 to a bare FragmentActivity and reads the balance
 * from prefDiamondCount. Tapping watch with no ad shows the failure toast, hides the loading view
 * and adds nothing. Calling AdRewardCallback's onRewarded then onClosed by hand adds 5 and shows
 * "+5", which hides after about a second. A second onClosed shows nothing again.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdRewardCallback;
import com.ixvonix.lib.PrefsHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Diamonds for a rewarded video: only a rewarded ad adds them, and the "+n" shows for a second. */
@RunWith(RobolectricTestRunner.class)
public class DiamondRewardFragmentTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private DiamondRewardFragment show(int amount) {
        DiamondRewardFragment fragment = DiamondRewardFragment.newInstance(amount);
        // commitNow attaches the fragment at once, so its view exists before the test reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private int diamonds() {
        return PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0);
    }

    @Test
    public void withNoAdTheRewardFailsAndNothingIsAdded() {
        DiamondRewardFragment fragment = show(5);
        fragment.requireView().findViewById(R.id.tv_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertEquals(0, diamonds());
    }

    @Test
    public void aRewardedAdAddsTheAmountAndShowsItUntilASecondPassed() {
        DiamondRewardFragment fragment = show(5);
        // The callback's methods are called directly, in the order a rewarded ad would call them.
        AdRewardCallback callback = new AdRewardCallback(fragment, 5);
        callback.onRewarded(5, "diamond");
        callback.onClosed();
        assertEquals(5, diamonds());
        assertEquals("+5", fragment.tvAddingDiamondView.getText().toString());
        assertEquals(View.VISIBLE, fragment.tvAddingDiamondView.getVisibility());
        // Advancing 1100 ms, just past one second, lets the delayed hide of the "+5" label run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, fragment.tvAddingDiamondView.getVisibility());
        // A second close leaves rewardEarned false and the label hidden, so the reward is not
        // shown twice.
        callback.onClosed();
        assertFalse(fragment.rewardEarned);
        assertEquals(View.GONE, fragment.tvAddingDiamondView.getVisibility());
    }
}
