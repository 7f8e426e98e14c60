/*
 * Sets a horizontal gold-to-red LinearGradient on the title's paint, spanning the title's current
 * width, then redraws it. It has to run after layout, because only then does the title have a
 * width.
 */
package com.ixvonix.lib;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.activity.TaskFinishedActivity;

/** Paints the festival panel's title with a gold-to-red gradient across its laid-out width. */
public final class FestivalTitleLayoutRunnable implements Runnable {
    public final TaskFinishedActivity activity;

    public FestivalTitleLayoutRunnable(TaskFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppCompatTextView title = activity.tvFestivalInfoTitle;
        int width = title.getWidth();
        // Before layout the width is 0, which would give a gradient of zero length, so the run
        // does nothing.
        if (width <= 0) {
            return;
        }
        // CLAMP repeats the end colours past the gradient's span.
        title.getPaint().setShader(new LinearGradient(0f, 0f, width, 0f, 0xFFFFC107, 0xFFD32F2F, Shader.TileMode.CLAMP));
        title.invalidate();
    }
}
