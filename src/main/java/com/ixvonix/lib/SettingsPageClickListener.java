package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Clicks of the settings rows that open another page; kind picks the row: 0 remove ads (the
 * store the app routes to), 1 privacy policy (a browser), 2 skin (switches the stored skin between 0 and 1 and
 * shows its thumbnail).
 */
public final class SettingsPageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsPageClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Opens url in a browser; without one a toast says so. */
    public static void openPage(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastHelper.makeText(context, R.string.toast_message_no_browser, 0).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Analytics.AnalyticsEvent.logEvent(Analytics.instance, "setting_store_onClick");
                activity.startActivity(ChristmasPromotionActivity.Launcher.createIntent(activity, false, null, null, "settings", 0));
                return;
            case 1:
                openPage(activity, activity.getString(R.string.settings_privacy_url));
                return;
            default:
                int skin = PrefsHelper.getInt(0, "prefSkin", activity) == 0 ? 1 : 0;
                PrefsHelper.putInt(skin, "prefSkin", activity);
                if (activity.skinThumb != null) {
                    activity.skinThumb.setImageResource(skin == 0 ? R.drawable.img_settings_skin_default : R.drawable.img_settings_skin_halloween);
                }
                return;
        }
    }
}
