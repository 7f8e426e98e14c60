package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Click listener shared by several screens; kind picks what the click does: 11 closes the screen
 * (the feedback screen's close button), 14 opens the privacy policy in a browser (the hints
 * store's privacy row).
 */
public final class ClickDispatcher1 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        switch (kind) {
            case 11:
                activity.finish();
                return;
            case 14:
                SettingsPageClickListener.openPage(activity, activity.getString(R.string.settings_privacy_url));
                return;
            default:
                throw new IllegalStateException("ClickDispatcher1: unknown kind " + kind);
        }
    }
}
