package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.LocalTaskContainerFragment;

/**
 * A log-in button; kind 6 is the My Works tab's: starts the Google sign-in, whose result (request
 * 9000) the tab handles.
 */
public final class LogInClickListener implements View.OnClickListener {
    public final int kind;
    public final LocalTaskContainerFragment fragment;
    public final FragmentActivity activity;

    public LogInClickListener(int kind, LocalTaskContainerFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "Login_MyWorkButton_onClick");
        SavedGamesHelper.startSignInFromFragment(fragment, activity, 9000);
    }
}
