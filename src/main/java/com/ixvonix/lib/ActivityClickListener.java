/*
 * Handles clicks on the event props store screen, choosing the action by an integer fixed at
 * construction. 0 passes a fixed terms page address to activity.openUrl, and 1 and every other
 * value start an "inapp" purchase flow for one of two product ids. Both purchase paths first
 * require the activity's billingViewModel to be set. They then show an already-purchased toast
 * instead of buying when BillingViewModel.hasPurchased returns true for the activity.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.EventPropsStoreActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 and 1 have their own branches, and any other value,
     * negatives included, takes the default purchase branch.
     */
    public final int actionType;
    public final EventPropsStoreActivity activity;

    /**
     * Keeps the activity itself, so billingViewModel is read at click time, not at construction.
     */
    public ActivityClickListener(EventPropsStoreActivity activity, int i) {
        this.actionType = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                EventPropsStoreActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openUrl("https://docs.example/coloring_kids_terms.html");
                return;
            }
            case 1: {
                EventPropsStoreActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A click before billingViewModel is assigned throws the uninitialized-property
                // exception naming that field.
                if (activity.billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                    throw null;
                }
                // When already purchased, the toast replaces the purchase flow and the method
                // returns without calling billing.
                if (BillingViewModel.hasPurchased(activity)) {
                    ToastHelper.Companion.makeText(activity, R.string.toast_message_already_purchase, 0).show();
                    return;
                }
                // The field is read again and rechecked before use, so a null here fails with the
                // same named exception.
                BillingViewModel billingViewModel = activity.billingViewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                    throw null;
                }
                // The trailing null and 56 are handed to launchPurchaseFlow as they stand.
                BillingViewModel.launchPurchaseFlow(billingViewModel, activity, "19.99_unlock_all_event_pics", "inapp", null, 56);
                return;
            }
            default: {
                EventPropsStoreActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                    throw null;
                }
                if (BillingViewModel.hasPurchased(activity)) {
                    // Unlike case 1, the message is resolved to a String first and shown through
                    // the four-argument makeText overload.
                    String string = activity.getResources().getString(R.string.toast_message_already_purchase);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026message_already_purchase)");
                    ToastHelper.Companion.makeText(activity, string, 0, 0).show();
                    return;
                }
                BillingViewModel billingViewModel = activity.billingViewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                    throw null;
                }
                // Same flow as case 1 but with the other product id.
                BillingViewModel.launchPurchaseFlow(billingViewModel, activity, "9.99_50cardevents", "inapp", null, 56);
                return;
            }
        }
    }
}
