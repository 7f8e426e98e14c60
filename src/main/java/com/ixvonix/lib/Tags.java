/*
 * Wraps a map from Class to any value and compares, hashes and prints by that map, with a shared
 * EMPTY instance over an empty map.
 */
package com.ixvonix.lib;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Tags {
    @NotNull
    public static final Tags EMPTY = new Tags(MapsKt.emptyMap());
    @NotNull
    public final Map<Class<?>, Object> tags;

    public Tags(Map<Class<?>, ? extends Object> map) {
        // The map reference is kept as passed, through an unchecked cast, so later changes to that
        // map are visible through tags.
        this.tags = (Map<Class<?>, Object>) map;
    }

    public final boolean equals(@Nullable Object obj) {
        // Distinct instances whose maps are equal count as equal, consistent with hashCode using
        // only the map.
        return this == obj || ((obj instanceof Tags) && Intrinsics.areEqual(this.tags, ((Tags) obj).tags));
    }

    public final int hashCode() {
        return this.tags.hashCode();
    }

    @NotNull
    public final String toString() {
        StringBuilder builder = LogText.startBuilder("Tags(tags=");
        builder.append(this.tags);
        builder.append(')');
        return builder.toString();
    }
}
