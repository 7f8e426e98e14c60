/*
 * One shared listener for window attachment. Each attach passes the view to a static method in
 * another package, and each detach only checks its argument.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * The class has no per-view state, so this one instance can be registered on any number of
     * views.
     */
    @NotNull
    public static final AttachStateListener INSTANCE = new AttachStateListener();

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a.b(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }
}
