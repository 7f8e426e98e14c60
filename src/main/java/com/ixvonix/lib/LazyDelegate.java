/*
 * Serves a read-only property from a Kotlin Lazy, ignoring the property reference and returning
 * the lazy's value, which is computed on the first read.
 */
package com.ixvonix.lib;

import kotlin.Lazy;

public final class LazyDelegate extends ReadOnlyDelegate<Object> {

    public final Lazy lazyValue;

    public LazyDelegate(Lazy lazyHolder) {
        this.lazyValue = lazyHolder;
    }

    @Override
    public final Object getValue(PropertyReference<Object> propertyReference) {
        return this.lazyValue.getValue();
    }
}
