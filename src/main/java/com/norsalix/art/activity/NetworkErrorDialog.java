package com.norsalix.art.activity;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells that a step failed for want of network; "Retry" runs the given retry. */
public final class NetworkErrorDialog {
    public enum NetworkError {
        FILL_BUCKET_INIT_NETWORK_ERROR
    }

    private NetworkErrorDialog() {
    }

    public static AlertDialog show(Activity activity, NetworkError error, Runnable retry) {
        return new AlertDialog.Builder(activity)
                .setMessage("Network error (" + error.name() + "). Check the connection and try again.")
                .setPositiveButton("Retry", (dialog, which) -> retry.run())
                .setNegativeButton("Cancel", null)
                .show();
    }
}
