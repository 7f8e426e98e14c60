/*
 * Click listener that starts the log-in activity from the activity it holds, whatever view was
 * tapped.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.LogInActivity;

/**
 * The My Works account picture; kind 0 opens the log-in screen.
 */
public final class AccountImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    /**
     * The held activity launches the intent, so it must still be alive when the click arrives.
     */
    public AccountImageClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LogInActivity.class));
    }
}
