package com.ixvonix.lib;

import android.view.View;

/**
 * A panel's action button: a tap runs the panel's callback.
 */
public final class PanelController {
    public final Callback callback;

    // What the panel's action does.
    public interface Callback {
        void onAction();
    }

    public PanelController(View actionView, Callback callback) {
        this.callback = callback;
        actionView.setOnClickListener(new ClickDispatcher2(this, 23));
    }
}
