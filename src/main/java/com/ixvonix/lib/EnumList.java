/*
 * A List of enum constants, marked for Kotlin collection mapping, that adds no members.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

public interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
