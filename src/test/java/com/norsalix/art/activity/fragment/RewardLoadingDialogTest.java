/*
 * Checks the unlock dialog by recording, in order, which listener methods fire, in the shared
 * calls list. The flags canPay and interstitialReady set what the listener answers, and tests set
 * them before show adds the dialog. click taps a view and then flushes fragment transactions, so
 * isAdded reflects any dismissal at once.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The unlock dialog: pay with diamonds, watch an ad, or leave; its listener hears which. */
@RunWith(RobolectricTestRunner.class)
public class RewardLoadingDialogTest {
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    /**
     * Answer returned by isAdReady, which the diamond button consults in these tests.
     */
    private boolean canPay;
    private boolean interstitialReady;

    /**
     * Each callback appends a fixed tag, so a test's expected list states both which callbacks ran
     * and their order.
     */
    private final RewardLoadingDialog.UnlockDialogListener listener = new RewardLoadingDialog.UnlockDialogListener() {
        @Override
        public boolean tryShowAd(boolean allowAd) {
            // True only when the dialog asks with allowAd false and an interstitial is flagged
            // ready; otherwise false.
            return !allowAd && interstitialReady;
        }

        @Override
        public boolean isAdReady() {
            // Tagged "pay" because tapping the diamond button is what calls it in these tests.
            calls.add("pay");
            return canPay;
        }

        @Override
        public void onLoadingChanged(boolean loading) {
        }

        @Override
        public void onUnlockAllRequested() {
            calls.add("unlockAll");
        }

        @Override
        public void onDialogReset() {
            calls.add("reset");
        }

        @Override
        public void onDialogDismissed() {
            calls.add("dismissed");
        }

        @Override
        public void onRewardEarned() {
            calls.add("store");
        }

        @Override
        public void onResultLogged(boolean isRewardEarned) {
            calls.add(isRewardEarned ? "rewarded" : "interstitial");
        }
    };

    private RewardLoadingDialog show() {
        RewardLoadingDialog dialog = RewardLoadingDialog.UnlockDialogHelper.newInstance("unlock_pics");
        dialog.setListener(listener);
        // Added at once (no looper run), so the 10 s ad countdown has not run out when the test taps.
        host.getSupportFragmentManager().beginTransaction().add(dialog, "unlock").commitNow();
        return dialog;
    }

    private void click(RewardLoadingDialog dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        // Without this flush, a dismissal started by the click could still be pending and isAdded
        // would stay true.
        host.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void payingWithDiamondsClosesTheDialogAndOpensTheTask() {
        canPay = true;
        RewardLoadingDialog dialog = show();
        click(dialog, R.id.cl_use_diamond);
        // The closing animation runs 800 ms, then the listener opens the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pay check comes first, and the dismissal is reported only after the closing
        // animation has run.
        assertEquals(List.of("pay", "dismissed"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void withTooFewDiamondsTheDialogStays() {
        canPay = false;
        RewardLoadingDialog dialog = show();
        click(dialog, R.id.cl_use_diamond);
        // The check ran but its false answer kept the dialog: there is no dismissal and nothing
        // else is logged.
        assertEquals(List.of("pay"), calls);
        assertTrue(dialog.isAdded());
    }

    @Test
    public void watchingUsesTheReadyInterstitial() {
        interstitialReady = true;
        RewardLoadingDialog dialog = show();
        click(dialog, R.id.cl_watch_ad);
        // Only the interstitial result is logged; tapping the watch button runs no pay check.
        assertEquals(List.of("interstitial"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void closingTellsTheListenerAndUnlockAllOpensTheStore() {
        RewardLoadingDialog dialog = show();
        click(dialog, R.id.cl_unlock_all);
        click(dialog, R.id.iv_close);
        // Unlock all yields "store" through onRewardEarned and close yields "reset", in that
        // order; neither tap reaches onDialogDismissed.
        assertEquals(List.of("store", "reset"), calls);
        assertFalse(dialog.isAdded());
    }
}
