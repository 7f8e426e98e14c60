/*
 * Builds a new AdapterHelper for the given BaseQuickAdapter, throwing before construction if the
 * adapter is null.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface AdapterHelperFactory {
   @NotNull
   static AdapterHelper create(@NotNull BaseQuickAdapter baseQuickAdapter) {
      Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
      return new AdapterHelper(baseQuickAdapter);
   }
}
