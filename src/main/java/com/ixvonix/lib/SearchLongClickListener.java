package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultAdapter;

/**
 * A long press on a task of the search list: the screen gets a snapshot of its preview and the
 * preview's place on screen, to show the enlarged preview.
 */
public final class SearchLongClickListener implements View.OnLongClickListener {
    private final SearchResultAdapter adapter;
    private final SearchResultAdapter.PaintingTaskHolder holder;
    private final int position;
    private final PaintingTaskBrief brief;

    public SearchLongClickListener(SearchResultAdapter adapter, SearchResultAdapter.PaintingTaskHolder holder, int position,
                                   PaintingTaskBrief brief) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.brief = brief;
    }

    @Override
    public boolean onLongClick(View v) {
        SearchResultAdapter.TaskActionListener listener = holder.getListener();
        View preview = holder.previewImage;
        if (listener == null || preview.getWidth() <= 0 || preview.getHeight() <= 0) {
            return false;
        }
        int[] location = new int[2];
        preview.getLocationOnScreen(location);
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        listener.onTaskPreviewShown(location, brief, bitmap, false);
        return true;
    }
}
