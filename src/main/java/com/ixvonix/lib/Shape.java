/*
 * Two shapes, each keeping the value given first to its constant.
 */
package com.ixvonix.lib;

public enum Shape
{
    Square(0, 70),
    Rectangle(1, 158);

    public final int value;

    Shape(int value, int size)
    {
        this.value = value;
    }
}
