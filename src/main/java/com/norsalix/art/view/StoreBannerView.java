/*
 * Shows the finished pictures of a store screen's tasks one at a time in a single image view that
 * fills the frame. The timer runs only while the view is registered as a lifecycle observer.
 * onStart posts the next runnable three seconds ahead. That runnable advances the index, calls
 * refresh and posts itself again. onStop clears the running flag and removes the pending post.
 * Because refresh wraps the index into the list's range, the public tasks list can change between
 * ticks. The first tick comes only after one interval, so a caller that fills tasks should call
 * refresh itself to show a picture at once.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture strip of a store screen: shows the finished pictures of its tasks one after the
 * other, moving on every three seconds while its screen is started.
 */
public class StoreBannerView extends FrameLayout implements DefaultLifecycleObserver {
    static final long INTERVAL_MS = 3000L;

    public final List<PaintingTaskBrief> tasks = new ArrayList<>();
    private final ImageView imageView;
    private int current;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The chain stops here once onStop has cleared the flag, so a run that still happens
            // makes no further post.
            if (!running) {
                return;
            }
            current++;
            refresh();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public StoreBannerView(Context context) {
        this(context, null);
    }

    public StoreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the current task's finished picture (the first again after the last). */
    public void refresh() {
        if (tasks.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        // Wraps the index into range, which also covers a list that shrank. For example, five
        // ticks over three tasks gives 5 % 3 = 2, the last picture, and the next tick gives 6 % 3
        // = 0.
        current = current % tasks.size();
        Glide.with(imageView).load(tasks.get(current).getPreviewFinish()).into(imageView);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The flag keeps a second onStart without an onStop between them from posting a second
        // chain, which would double the pace.
        if (!running) {
            running = true;
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        running = false;
        removeCallbacks(next);
    }
}
