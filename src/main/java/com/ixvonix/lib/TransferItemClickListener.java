package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A tap on an app-transfer row: opens the row's link (the other app's store page) and logs the
 * click with the list position. A row without a link, or a link no app can open, does nothing.
 */
public final class TransferItemClickListener implements View.OnClickListener {
    private final ExhibitionAdapter adapter;
    private final PaintingTaskBrief brief;
    private final int position;

    public TransferItemClickListener(ExhibitionAdapter adapter, PaintingTaskBrief brief, int position) {
        this.adapter = adapter;
        this.brief = brief;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = brief.transferUrl;
        if (url == null || url.isEmpty()) {
            return;
        }
        Bundle params = HashUtils.create("app", url);
        params.putInt("position", position);
        Analytics.logEvent(params, "AppTransfer_Entrance_onClick");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            v.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.warn("TransferItem", "no app opens " + url);
        }
    }
}
