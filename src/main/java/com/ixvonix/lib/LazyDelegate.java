package com.ixvonix.lib;

/**
 * Delegate that ignores the property and always returns the held lazy value.
 */
public final class LazyDelegate extends ReadOnlyDelegate<Object> {

    public final LazyHolder lazyValue;

    public LazyDelegate(LazyHolder lazyHolder) {
        this.lazyValue = lazyHolder;
    }

    @Override
    public final Object getValue(PropertyReference<Object> propertyReference) {
        return this.lazyValue.getValue();
    }
}
