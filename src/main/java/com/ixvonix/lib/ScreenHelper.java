package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the screen awake while an event page is shown: attach ties it to the activity (or to an
 * optional view, whose screen-on flag is used instead of the window's), detach lets the screen
 * sleep again. foreground records whether the page is in front (resumed).
 */
public final class ScreenHelper {
    @Nullable
    private Activity activity;
    @Nullable
    private View view;
    public boolean foreground;

    public void attach(Activity activity, @Nullable View view) {
        this.activity = activity;
        this.view = view;
        apply(true);
    }

    public void detach() {
        apply(false);
        this.activity = null;
        this.view = null;
        this.foreground = false;
    }

    private void apply(boolean keepOn) {
        if (view != null) {
            view.setKeepScreenOn(keepOn);
        } else if (activity != null) {
            if (keepOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}
