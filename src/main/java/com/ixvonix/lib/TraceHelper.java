/*
 * Static helpers that forward to platform calls: one sets a named trace counter, and one marks a
 * notification action as contextual.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.os.Trace;

public final class TraceHelper {

    public static void setCounter(long value, String name) {
        Trace.setCounter(name, value);
    }

    public static void setContextual(Notification.Action.Builder builder, boolean flag) {
        builder.setContextual(flag);
    }
}
