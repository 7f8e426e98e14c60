/*
 * After a one-second wait, switches the open-store dialog into its rewarded state and opens the
 * reward dialog. The claimed reward is saved per package name, so the same app's reward is marked
 * as already given.
 */
package com.norsalix.art.activity.fragment

import android.view.View
import android.widget.TextView
import com.ixvonix.lib.PrefsHelper
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.banner.BannerInfoTheme
import kotlinx.coroutines.delay

internal class ExitGpRewardCoroutine(
    private val progressView: View?,
    private val messageView: TextView?,
    private val fragment: OpenGpDialog,
    private val bannerTheme: BannerInfoTheme,
    private val claimButton: View
) {

    // Waits one second, then shows the reward dialog and marks the app's reward as claimed.
    suspend fun run() {
        delay(1_000L)

        progressView?.visibility = View.GONE

        // When the fragment has no context, the message text becomes null.
        messageView?.text =
            fragment.context?.getString(R.string.dialog_offline_apk_already_got_rewards)

        DownloadApkRewardDialogFragment.newInstance(
            bannerTheme.rewardCount,
            "Complete_progress_Notify_RewardsSent",
            fragment.context?.getString(R.string.exit_painting_open_gp_get_reward)
        ).show(fragment.childFragmentManager, "downloadApkRewardDialog")

        // The button is disabled and the flag saved only after the reward dialog has been asked to
        // show.
        claimButton.isEnabled = false
        PrefsHelper.putBoolean("prefDownloadSpecificApp_" + bannerTheme.packageName, true)
    }
}
