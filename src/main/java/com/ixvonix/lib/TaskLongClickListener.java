package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A long press on a task row: the list's callback highlights the row and gets a snapshot of its
 * preview with the preview's place on screen, to show the enlarged preview over the list.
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
        callback.onPreviewToggled(true, holder.itemView, holder.getNotHighlightView());
        callback.onCollageReady(location, brief, position, false, bitmap, false);
        return true;
    }
}
