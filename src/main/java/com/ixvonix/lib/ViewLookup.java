package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Finds a view by its resource name, for ids only some layouts have. The second argument names
 * the resources argument (as Kotlin's null check does) and is not read; the first and fourth are
 * the same resources.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view under root named name of type type in context's package, or null when none. */
    public static View findViewByIdName(Resources resources, String argName, Context context, Resources lookup, String name, String type, View root) {
        int id = lookup.getIdentifier(name, type, context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
