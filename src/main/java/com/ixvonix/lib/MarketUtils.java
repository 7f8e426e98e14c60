/*
 * One details query is built for both links. The market: URI is tried first, then the web store
 * address, and a toast is shown when neither can be opened.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Opens an app's page in the store app, or in the browser where no store app is installed.
 */
public final class MarketUtils {

    private MarketUtils() {
    }

    public static void openAppPage(@NonNull Context context, @NonNull String packageName, @Nullable String referrer) {
        // The referrer is URL-encoded so that its own & or = can't split the query. With no
        // referrer that part is left off, giving "details?id=com.example.app".
        String query = "details?id=" + packageName + (referrer == null ? "" : "&referrer=" + Uri.encode(referrer));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
        // NEW_TASK lets startActivity work when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                ToastHelper.makeText(context, com.paint.by.number.pixel.art.coloring.pages.R.string.toast_message_no_browser, 0).show();
            }
        }
    }
}
