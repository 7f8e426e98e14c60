package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A long press on a task row: the list's callback highlights the row (with a copy of it drawn over
 * the dimmed list) and gets a snapshot of its preview with the preview's place on screen, to show
 * the enlarged preview over the list.
 */
public final class TaskLongClickListener implements View.OnLongClickListener {
    private final int position;
    private final ExhibitionAdapter.BriefViewHolder holder;
    private final PaintingTaskBrief brief;
    private final ExhibitionAdapter adapter;

    public TaskLongClickListener(int position, ExhibitionAdapter.BriefViewHolder holder, PaintingTaskBrief brief, ExhibitionAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.brief = brief;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        ExhibitionAdapter.TaskActionCallback callback = adapter.currentListener();
        View preview = holder.getPreviewView();
        if (callback == null || !brief.isEnable() || preview.getWidth() <= 0 || preview.getHeight() <= 0) {
            return false;
        }
        int[] location = new int[2];
        preview.getLocationOnScreen(location);
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        // The highlight shows a copy of the row in its own container: the row itself stays in the list.
        View row = holder.itemView;
        Bitmap rowCopy = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(rowCopy));
        ImageView copy = new ImageView(row.getContext());
        copy.setImageBitmap(rowCopy);
        callback.onPreviewToggled(true, row, copy);
        callback.onCollageReady(location, brief, position, false, bitmap, false);
        return true;
    }
}
