package com.ixvonix.lib;

/**
 * Builder of a primitive array of type A: grows its buffer on demand and hands out a copy of the
 * filled part.
 */
public abstract class ArrayBuilderBase<A> {

    /** A new array of the length() filled elements. */
    public abstract Object toArray();

    /** Grows the buffer so that it holds at least requiredCapacity elements. */
    public abstract void ensureCapacity(int requiredCapacity);

    /** The number of filled elements. */
    public abstract int length();
}
