/*
 * Checks the reward fragment's hint grant through the shared preference count. Each test adds the
 * fragment to a set-up activity, then drives it by tapping the watch-ad button or by calling
 * reward callbacks built around it directly. It then reads "prefRewardHintCount" and the latest
 * toast after the main looper runs its posted work.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.RewardAdCallback2;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Hints for a rewarded video: a reward adds the amount; a failure is told only for a user's own request. */
@RunWith(RobolectricTestRunner.class)
public class RewardFragmentTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * commitNow attaches the fragment synchronously, so its view exists when a test calls
     * requireView right after.
     */
    private RewardFragment show(int amount) {
        RewardFragment fragment = RewardFragment.newInstance(amount);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * A missing key reads as 0, so the assertions hold on a fresh preference store.
     */
    private int hints() {
        return PrefsHelper.getPrefs(host).getInt("prefRewardHintCount", 0);
    }

    @Test
    public void withNoAdTheUserIsToldTheRewardFailed() {
        RewardFragment fragment = show(3);
        fragment.requireView().findViewById(R.id.tv_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, hints());
    }

    @Test
    public void onlyARewardForTheUsersRequestAddsHints() {
        RewardFragment fragment = show(3);
        // Callbacks built with false must neither add hints nor show a toast, even for a reward.
        // Only the callback built with true adds the amount 3 given to show.
        new RewardAdCallback2(false, fragment, host).onRewarded(null);
        new RewardAdCallback2(false, fragment, host).onFailed("no fill");
        assertEquals(0, hints());
        assertNull(ShadowToast.getTextOfLatestToast());
        new RewardAdCallback2(true, fragment, host).onRewarded(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, hints());
    }
}
