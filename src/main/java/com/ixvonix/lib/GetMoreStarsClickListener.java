/*
 * Opens a reward-video dialog from the constellations fragment that the user cannot dismiss by
 * cancelling. When the dialog reports back, its listener redraws the star view, the get-more-stars
 * button and the share buttons.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.RewardVideoDialog;

/**
 * The constellations event's get-more-stars button (kind 6): offers stars for a rewarded ad; once
 * they are added the star, the button and the share buttons follow.
 */
public final class GetMoreStarsClickListener implements View.OnClickListener {
    public final int kind;
    public final ConstellationsFragment fragment;
    public final FragmentActivity activity;

    public GetMoreStarsClickListener(int kind, ConstellationsFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getChildFragmentManager needs an attached fragment, so a tap after detach is dropped
        // without showing the dialog or logging.
        if (!fragment.isAdded()) {
            return;
        }
        RewardVideoDialog dialog = new RewardVideoDialog();
        dialog.setCancelable(false);
        // The three refreshes take no arguments, so each reads the fragment's state as it stands
        // when the dialog calls back.
        dialog.listener = () -> {
            fragment.constellationsStarView.refresh();
            fragment.updateGetMoreStarsVisibility();
            fragment.updateShareButtons();
        };
        dialog.show(fragment.getChildFragmentManager(), "constellations_event_video");
        Analytics.AnalyticsEvent.logEvent("GachaEvent_GetMoreStars_onClick");
    }
}
