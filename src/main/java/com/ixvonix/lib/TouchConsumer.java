package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on the view it is set on (a loading overlay), so nothing under it can be
 * tapped meanwhile; the kind names the screen that uses it.
 */
public final class TouchConsumer implements View.OnTouchListener {
    public final int kind;

    public TouchConsumer(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
