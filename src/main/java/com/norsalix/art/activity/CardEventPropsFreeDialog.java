/*
 * Takes its event only through show(activity, info), which stores it in a field before handing the
 * dialog to the activity's fragment manager under the tag "card_event_props_free". onViewCreated
 * reads that field once and wires both buttons. The watch-ad button logs an analytics event, then
 * passes a listener to the ad helper, whose reward callback updates the event and closes the
 * dialog. The helper's isActive flag is true only between onResume and onPause, and the helper is
 * destroyed with the dialog.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.AdHelperFactory;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.model.CardEventInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.Nullable;

/**
 * Offers the card event's free props: watching a rewarded ad adds the event's adFreePropsNum
 * props to the ones held and announces the change; close just closes. Without its event (e.g.
 * after the screen was rebuilt) it closes at once.
 */
public final class CardEventPropsFreeDialog extends DialogFragment {
    /**
     * Not written to the saved state, so it is null when the system recreates the dialog;
     * onViewCreated checks for that.
     */
    @Nullable
    private CardEventInfo info;
    private final AdHelper adHelper = AdHelperFactory.create();

    /**
     * Use this rather than the inherited show, so info is set before the view is built.
     */
    public void show(FragmentActivity activity, CardEventInfo info) {
        this.info = info;
        show(activity.getSupportFragmentManager(), "card_event_props_free");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.card_event_props_free_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A final local copy, so the click and ad callbacks keep the event seen at view creation.
        final CardEventInfo event = this.info;
        if (event == null) {
            // Dismissing without the state-loss variant would throw if the state was already
            // saved.
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) view.findViewById(R.id.tv_count)).setText(getString(R.string.events_free_props, event.getAdFreePropsNum()));
        view.findViewById(R.id.tv_watch_ad).setOnClickListener(clicked -> {
            // Logged on every tap before the ad shows, so taps whose ad then fails to load are
            // counted too.
            Bundle params = HashUtils.bundleOf("eventKey", event.getId());
            params.putString("button", "watch_ad");
            Analytics.AnalyticsEvent.logEvent(params, "CardEvent_PropsFreeDialog_onClick");
            adHelper.showAd(requireActivity(), new AdManager.AdListener() {
                @Override
                public void onRewarded(int amount, String type) {
                    // The count is added first, then the event's id is passed to
                    // EventSaveInfo.notifyListener, then the dialog closes.
                    event.addItemCount(event.getAdFreePropsNum());
                    EventSaveInfo.notifyListener(event.getId());
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    // requireContext throws when the fragment is detached, e.g. after the dialog
                    // was closed while the ad loaded.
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
        adHelper.destroy();
    }
}
