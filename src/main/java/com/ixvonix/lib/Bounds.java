/*
 * Mutable float rectangle with public left, top, right and bottom edges.
 */
package com.ixvonix.lib;

public final class Bounds implements Cloneable {

    public float left;

    public float top;

    public float right;

    public float bottom;
}
