/*
 * Asks for a rating at most once. requestShow checks the stored flag, sets it, logs the show with
 * the caller's type and builds the dialog. The rate button opens the store listing, or shows a
 * toast when nothing can open it.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The rate-us question, asked once: it is remembered as shown ("prefRateUsDialogShowed"); rating
 * opens the app's store page. The type names the preference kind that changed (logged with the
 * question).
 */
public final class RateUsManager {
    /**
     * Preference key; once it is true, every later requestShow returns at once.
     */
    public static final String PREF_SHOWED = "prefRateUsDialogShowed";

    private RateUsManager() {
    }

    public static void requestShow(Activity activity, String type) {
        // A finishing activity cannot host the dialog, and returning here leaves the flag unset,
        // so a later call can still ask.
        if (activity.isFinishing() || PrefsHelper.getBoolean(activity, PREF_SHOWED, false)) {
            return;
        }
        // Set before the dialog appears, so the question counts as asked even if the player
        // dismisses it or picks later.
        PrefsHelper.putBoolean(activity, PREF_SHOWED, true);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        Analytics.logEvent("RateUs_show", bundle);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us_title)
                .setPositiveButton(R.string.rate_us_rate, (dialog, which) -> {
                    Analytics.logEvent("RateUs_Rate_onClick");
                    try {
                        // Builds a market: URI from this app's own package name.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed app handles the market: URI, so the tap shows
                        // a toast instead of crashing.
                        ToastHelper.makeText(activity, R.string.toast_message_no_browser, 0).show();
                    }
                })
                .setNegativeButton(R.string.rate_us_later, null)
                .show();
    }
}
