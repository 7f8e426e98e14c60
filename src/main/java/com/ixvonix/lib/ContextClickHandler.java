package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PrincessEventInfo;

/**
 * The princess event's purchase button (kind 10): buys the unlock of every event picture
 * through the store (the purchase, once confirmed, unlocks the event's tasks) and logs the click.
 * Nothing is bought once every task is unlocked.
 */
public final class ContextClickHandler implements View.OnClickListener {
    public static final String SKU_UNLOCK_ALL = "19.99_unlock_all_event_pics";

    public final int kind;
    public final PrincessEventFragment fragment;
    public final FragmentActivity activity;

    public ContextClickHandler(int kind, PrincessEventFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked()) {
            return;
        }
        fragment.billingViewModel.launchPurchase(activity, SKU_UNLOCK_ALL, "inapp");
        Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("button", "Buy"), "PrincessEvent_onClick");
    }
}
