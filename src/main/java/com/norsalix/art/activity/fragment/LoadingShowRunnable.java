/*
 * Delayed task that shows the loading view only while the shared load flag is still true, so a
 * load that ended before the delay never shows it.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.BooleanHolder;
import com.norsalix.art.view.LoadingView;

public final class LoadingShowRunnable implements Runnable {
    public final BooleanHolder holder;
    public final View view;

    public LoadingShowRunnable(BooleanHolder holder, LoadingView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        if (holder.value) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
