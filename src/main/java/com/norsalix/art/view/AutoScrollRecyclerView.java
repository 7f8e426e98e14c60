/* A picture strip on the store page that scrolls itself sideways without end once started; touches do not stop or drag it. */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollRecyclerView extends RecyclerView {
    private static final long FRAME_MS = 16L;
    private static final int STEP_PX = 2;
    private boolean running;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            scrollBy(STEP_PX, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public AutoScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** Starts the view scrolling (again, if it was stopped); a second start keeps one scroll going. */
    public static void startAutoScroll(AutoScrollRecyclerView view) {
        view.removeCallbacks(view.step);
        view.running = true;
        view.post(view.step);
    }

    public boolean isAutoScrolling() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }
}
