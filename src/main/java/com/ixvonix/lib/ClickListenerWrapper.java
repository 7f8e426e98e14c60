package com.ixvonix.lib;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a view's clicks on to another listener, but drops a click that follows the last passed
 * one within half a second (a double tap opens a screen once).
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    static final long MIN_INTERVAL_MS = 500L;

    private final View.OnClickListener listener;
    private final int kind;
    private long lastClick = -MIN_INTERVAL_MS;

    public ClickListenerWrapper(View.OnClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        listener.onClick(v);
    }
}
