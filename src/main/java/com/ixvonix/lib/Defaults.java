/*
 * Shared span constant whose two values are both zero.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
  @NotNull
  public static final Spans.Span EMPTY = new Spans.Span(0L, 0L);
}
