package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of a video list: a video row whose playback controls a tap shows (fading in) and hides,
 * and an action row that tells its listener when tapped (OnClickDispatcher kinds 24 and 25).
 */
public final class PlayerListAdapter {

    /** Told when an action row is tapped. */
    public interface Listener {
        void onAction();
    }

    /** A video row; its controls hide again by themselves after a delay. */
    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final View controlsView;
        public final ObjectAnimator controlsAnimator;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable hideControlsTask;

        public VideoHolder(View itemView, View controlsView) {
            super(itemView);
            this.controlsView = controlsView;
            this.controlsAnimator = ObjectAnimator.ofFloat(controlsView, View.ALPHA, 0f, 1f);
            this.hideControlsTask = () -> controlsView.setVisibility(View.GONE);
        }
    }

    /** An action row. */
    public static final class ActionHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public Listener listener;

        public ActionHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;
        }
    }
}
