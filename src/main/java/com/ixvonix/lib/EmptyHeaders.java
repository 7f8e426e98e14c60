/*
 * A header collection that is always empty, shared through the single EMPTY instance. Every name
 * lookup returns null, and the name and entry sets are the shared empty set. forEach delegates to
 * ValueMap's default implementation instead of iterating itself.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyHeaders implements HeaderValues {
  @NotNull
  public static final EmptyHeaders EMPTY = new EmptyHeaders();

  @Override
  public final void forEach(@NotNull Function2<? super String, ? super List<String>, Unit> action) {
    // Hands the action to ValueMap's shared default rather than looping over entries here.
    ValueMap.DefaultImpls.forEach(this, action);
  }

  @Override
  public final boolean isEmpty() {
    // Always true, which matches names() and entries() returning the empty set.
    return true;
  }

  @Override
  @Nullable
  public final String get(@NotNull String name) {
    return null;
  }

  @Override
  @Nullable
  public final List<String> getValues(@NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    return null;
  }

  @Override
  @NotNull
  public final Set<String> names() {
    return EmptyCollections.emptySet;
  }

  @Override
  @NotNull
  public final Set<Map.Entry<String, List<String>>> entries() {
    return EmptyCollections.emptySet;
  }

  @Override
  @NotNull
  public final String toString() {
    // Prints the "Headers " prefix followed by the string form of the empty entry set.
    return LogText.start("Headers ").append(this.entries()).toString();
  }
}
