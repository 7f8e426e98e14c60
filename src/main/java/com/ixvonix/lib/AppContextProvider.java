package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.PaintingApplication;

import java.lang.ref.WeakReference;

/**
 * Gives code without a context of its own the application's context, which the application
 * hands over when it starts.
 */
public final class AppContextProvider {
    /** The held context; null until the application has started. */
    public static WeakReference<Context> contextRef;

    private AppContextProvider() {
    }

    public static Context getContext() {
        Context held = contextRef != null ? contextRef.get() : null;
        return held != null ? held : PaintingApplication.appContext;
    }

    public static Context getAppContext() {
        return getContext();
    }
}
