/*
 * ClassValue that lazily creates one empty CacheMap per Class, so each type gets its own map.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

public final class ClassScopedCache extends ClassValue {
    @Override
    public final Object computeValue(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "type");
        return new CacheMap<>();
    }
}
