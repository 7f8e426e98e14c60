package com.ixvonix.lib;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Preloads the task list while a promotion page shows: once the list has loaded, the previews of
 * its tasks go into Glide's cache, so the main screen shows them at once.
 */
public final class ActivityLiveDataObserver implements Observer<Object> {
    public final Activity activity;
    public final int kind;

    public ActivityLiveDataObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object result) {
        if (!(result instanceof Resource) || activity.isDestroyed()) {
            return;
        }
        Object data = ((Resource<?>) result).data;
        if (!(data instanceof PagedList)) {
            return;
        }
        for (Object item : ((PagedList<?>) data).snapshot()) {
            if (item instanceof PaintingTaskBrief && ((PaintingTaskBrief) item).preview != null) {
                Glide.with(activity).load(((PaintingTaskBrief) item).preview).preload();
            }
        }
    }
}
