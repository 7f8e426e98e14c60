package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.HintsStoreActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * A store screen's privacy-policy link; the kind names the screen. Kind 14, the hints store's,
 * opens the policy in a browser, or says that there is none.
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
        if (kind != 14) {
            return;
        }
        HintsStoreActivity activity = (HintsStoreActivity) target;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://doc.app.example/coloring_kids_privacy.html"));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.makeText(activity, R.string.toast_message_no_browser, ToastHelper.DEFAULT_VALUE).show();
        }
    }
}
