package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.ShareGreetDialog;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.IOException;

/**
 * Shares the greeting card picture at filePath when the user chooses to share it in the greeting
 * dialog, through the system chooser, while its page is still shown; the share is logged, and a
 * picture that cannot be copied says the share failed.
 */
public final class ShareGreetCallback implements ShareGreetDialog.Listener {
    private final Fragment fragment;
    private final Activity activity;
    private final String filePath;

    public ShareGreetCallback(Fragment fragment, Activity activity, String filePath) {
        this.fragment = fragment;
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onShare() {
        if (!fragment.isAdded()) {
            return;
        }
        Intent chooser;
        try {
            chooser = TaskShareHelper.shareIntent(activity, filePath, "greeting_card.jpg");
        } catch (IOException | IllegalArgumentException e) {
            ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show();
            return;
        }
        activity.startActivity(chooser);
        Bundle bundle = new Bundle();
        bundle.putString("from", "greeting_card");
        Analytics.logEvent("Share_onClick", bundle);
    }
}
