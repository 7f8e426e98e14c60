/*
 * Shows OpenGpDialog over a PaintingTaskListActivity with a BannerInfoTheme passed as its
 * "bannerInfo" argument, then taps the open button. For the test's own package, which is
 * installed, the tap disables the button, sets prefDownloadSpecificApp_ plus the package, shows
 * the downloadApkRewardDialog child and adds the banner's 7 diamonds. For a package that is not
 * installed the dialog only closes and the balance stays the same.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.banner.BannerInfoTheme;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promoted-app dialog: opening an installed app gives its diamonds once; otherwise the tap just closes it. */
@RunWith(RobolectricTestRunner.class)
public class OpenGpDialogTest {
    private final FragmentActivity host = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    /**
     * The id and packageName fields both take the package name, and rewardCount is the number of
     * diamonds the test expects to be added.
     */
    private OpenGpDialog show(String packageName, int reward) {
        BannerInfoTheme banner = new BannerInfoTheme();
        banner.id = packageName;
        banner.packageName = packageName;
        banner.rewardCount = reward;
        banner.description = "Try our other app";
        OpenGpDialog dialog = new OpenGpDialog();
        Bundle args = new Bundle();
        args.putSerializable("bannerInfo", banner);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "openGp");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void anInstalledAppGivesItsRewardAndTheButtonTurnsOff() {
        // The balance is read before the dialog opens, so the check measures the change rather
        // than a fixed total.
        int before = PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0);
        // The host's own package name is always known to Robolectric's package manager, so the
        // banner points at an installed app.
        OpenGpDialog dialog = show(host.getPackageName(), 7);
        View openButton = dialog.requireView().findViewById(R.id.cl_open_gp);
        assertTrue(openButton.isEnabled());
        openButton.performClick();
        // Two seconds of looper time let the work posted after the click finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(openButton.isEnabled());
        assertTrue(PrefsHelper.getBoolean("prefDownloadSpecificApp_" + host.getPackageName(), false));
        assertNotNull(dialog.getChildFragmentManager().findFragmentByTag("downloadApkRewardDialog"));
        assertEquals(before + 7, PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0));
    }

    @Test
    public void anAppThatIsNotInstalledOnlyClosesTheDialog() {
        int before = PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0);
        // No package by this name is installed in the test host, so the open takes the
        // not-installed path.
        OpenGpDialog dialog = show("com.example.not.installed", 7);
        dialog.requireView().findViewById(R.id.cl_open_gp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(dialog.isAdded());
        assertEquals(before, PrefsHelper.getPrefs(host).getInt("prefDiamondCount", 0));
    }
}
