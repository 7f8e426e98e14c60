/*
 * An abstract Source whose subclasses supply, through getDelegate, another Source of the same
 * element type.
 */
package com.ixvonix.lib;

public abstract class DelegatingSource<T> extends Source<T> {
    public abstract Source<T> getDelegate();
}
