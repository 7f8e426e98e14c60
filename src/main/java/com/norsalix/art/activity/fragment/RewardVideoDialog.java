/*
 * Lets the player trade a rewarded ad for constellation stars. The watch button logs a click and
 * asks the AdHelper to show an ad with an inline listener. On reward, STARS_PER_VIDEO is added to
 * the shared ConstellationInfo, the optional listener is told, and the dialog closes; a failed
 * load shows a toast instead. onResume and onPause switch the helper's isActive flag with the
 * dialog's foreground state, and onDestroy releases the helper.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.AdHelperFactory;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.model.ConstellationInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.Nullable;

/**
 * Offers stars for the constellations event: a watched rewarded ad adds 100 stars and tells the
 * listener; close just closes.
 */
public final class RewardVideoDialog extends DialogFragment {
    public static final int STARS_PER_VIDEO = 100;

    /** Told when the ad's stars were added. */
    public interface Listener {
        void onReward();
    }

    @Nullable
    public Listener listener;
    /**
     * One helper per dialog, made with the dialog and destroyed in onDestroy; it must not be used
     * after that.
     */
    private final AdHelper adHelper = AdHelperFactory.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.reward_video_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_watch_ad).setOnClickListener(clicked -> {
            Analytics.AnalyticsEvent.logEvent("GachaEvent_Video_onClick");
            adHelper.showAd(requireActivity(), new AdManager.AdListener() {
                @Override
                public void onRewarded(int amount, String type) {
                    // Order: stars first, then the listener, then closing.
                    ConstellationInfo.Companion.getConstellationInfo().addStars(STARS_PER_VIDEO);
                    if (listener != null) {
                        listener.onReward();
                    }
                    // Allows state loss, so a reward arriving after the dialog's state was saved
                    // still closes it instead of throwing.
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    // The failure can come back after the dialog was removed; isAdded guards
                    // requireContext, which throws when the fragment is detached.
                    if (isAdded()) {
                        ToastHelper.makeText(requireContext(), R.string.not_load_reward_ad_tips, 0).show();
                    }
                }
            });
        });
        view.findViewById(R.id.tv_close).setOnClickListener(clicked -> dismissAllowingStateLoss());
    }

    @Override
    public void onResume() {
        super.onResume();
        // isActive is true only between onResume and onPause.
        adHelper.isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        adHelper.isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, at the end of the dialog's life.
        adHelper.destroy();
    }
}
