package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The gift row at the top of a task list: opens the hints store, where the free rewards are
 * (kind 27), and logs the tap.
 */
public final class GiftClickListener implements View.OnClickListener {
    private static final String STORE = "com.norsalix.art.activity.HintsStoreActivity";

    private final Context context;
    private final int kind;

    public GiftClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("GiftItem_onClick");
        Intent intent = new Intent().setClassName(context, STORE).putExtra("from", "gift_" + kind);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
