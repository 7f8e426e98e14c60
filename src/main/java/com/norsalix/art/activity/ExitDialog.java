package com.norsalix.art.activity;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks before leaving a screen: leaving finishes it, staying closes the dialog. */
public final class ExitDialog {
    private ExitDialog() {
    }

    public static AlertDialog show(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage("Leave this picture? Your progress is saved.")
                .setPositiveButton("Leave", (dialog, which) -> activity.finish())
                .setNegativeButton("Continue", null)
                .show();
    }
}
