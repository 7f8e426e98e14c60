/*
 * Sets the finished picture as the device wallpaper through WallpaperManager. It decodes the
 * task's finished image file and hands the bitmap over. Any failure goes to the crash reporter,
 * and a toast tells the player the outcome.
 */
package com.ixvonix.lib;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.model.PaintingTask;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.io.IOException;

/**
 * The finished page's "set as wallpaper" button: the finished picture becomes the home screen's
 * wallpaper; a toast says whether that worked. Does nothing until the task has loaded.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {
    public final TaskFinishedActivity activity;

    public SetWallpaperClickListener(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PaintingTask task = activity.getTask();
        // With no task there is no image path, so the click is ignored before anything is logged.
        if (task == null) {
            return;
        }
        Analytics.logEvent(activity.getEventPrefix() + "_SetAsWallpaper_onClick");
        Bitmap bitmap = BitmapFactory.decodeFile(PaintingTask.getFinishedImagePath(activity, task.getId()));
        boolean done = false;
        // A missing or undecodable file leaves done false, so the failure toast is shown.
        if (bitmap != null) {
            try {
                WallpaperManager.getInstance(activity).setBitmap(bitmap);
                done = true;
            } catch (IOException | RuntimeException e) {
                CrashReporter.logException(e);
            } finally {
                // The bitmap is recycled whether or not setBitmap succeeded, freeing the decoded
                // picture's memory.
                bitmap.recycle();
            }
        }
        ToastHelper.makeText(activity, done ? R.string.toast_message_set_wallpaper_done : R.string.toast_message_set_wallpaper_fail, 0).show();
    }
}
