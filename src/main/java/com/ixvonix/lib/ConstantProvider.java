/*
 * Supplies one value fixed at construction; every get call returns that instance.
 */
package com.ixvonix.lib;

public final class ConstantProvider<T> implements javax.inject.Provider<T> {
    public final T value;

    public ConstantProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
