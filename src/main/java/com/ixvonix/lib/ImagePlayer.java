package com.ixvonix.lib;

import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays a picture as it is painted: the player view fades in over frameCount timer ticks. The
 * timer runs off the main thread and each frame is posted to the view.
 */
public final class ImagePlayer {
    public final ImageView playerView;
    public final Timer timer = new Timer("image-player", true);
    public int frame;
    private TimerTask task;

    public ImagePlayer(ImageView playerView) {
        this.playerView = playerView;
    }

    /** Shows the player and plays frameCount frames, one every periodMs. */
    public void play(final int frameCount, long periodMs) {
        if (task != null) {
            task.cancel();
        }
        frame = 0;
        playerView.setAlpha(0f);
        playerView.setVisibility(ImageView.VISIBLE);
        task = new TimerTask() {
            @Override
            public void run() {
                final int current = ++frame;
                playerView.post(() -> playerView.setAlpha(Math.min(1f, current / (float) frameCount)));
                if (current >= frameCount) {
                    cancel();
                }
            }
        };
        timer.schedule(task, periodMs, periodMs);
    }
}
