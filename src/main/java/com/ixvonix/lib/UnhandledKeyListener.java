package com.ixvonix.lib;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat listener;

    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat onUnhandledKeyEventListenerCompat) {
        this.listener = onUnhandledKeyEventListenerCompat;
    }

    /**
     * The view and key event are not passed on; the value from a() becomes the handled flag.
     */
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return this.listener.a();
    }
}
