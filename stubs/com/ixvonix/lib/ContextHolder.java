// Stand-in for an ad SDK's application-context holder (renamed ContextHolder here; the SDK is not on this build's
// class path): the SDK is never initialised, so no context is ever stored.
package com.ixvonix.lib;

import android.content.Context;

public final class ContextHolder {
    public static final Object lock = new Object();
    public static Context context;

    private ContextHolder() {
    }
}
