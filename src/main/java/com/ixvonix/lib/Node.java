/*
 * Interface exposing a depth, a nullable label, and measure() over a list of Nodes.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Node {
    int getDepth();

    @Nullable
    String getLabel();

    @NotNull
    MeasureResult measure(@NotNull List<? extends Node> list);
}
