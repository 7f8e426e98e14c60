/*
 * Provides two resource helpers. One resolves a color resource id against a Context's current
 * theme. The other looks up a resource id by name, reporting any exception and returning 0 in its
 * place. getIdentifier only delegates to getResourceIdentifier with the same arguments.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourcesKt {
   /**
    * $this$resolveColor is the color resource id; an unknown id makes Resources.getColor throw
    * Resources.NotFoundException, which is not caught here.
    */
   public static final int resolveColor(int $this$resolveColor, @NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return context.getResources().getColor($this$resolveColor, context.getTheme());
   }

   @SuppressLint({"DiscouragedApi"})
   public static final int getResourceIdentifier(@NotNull Resources $this$getResourceIdentifier, @NotNull String name, @NotNull String defType, @Nullable String defPackage) {
      Intrinsics.checkNotNullParameter($this$getResourceIdentifier, "<this>");
      // A name with no matching resource gives 0, and any exception also gives 0 after CrashReporter
      // records it. Callers can only check for 0.
      try {
         return $this$getResourceIdentifier.getIdentifier(name, defType, defPackage);
      } catch (Exception e) {
         CrashReporter.report(e);
         return 0;
      }
   }

   @SuppressLint({"DiscouragedApi"})
   public static final int getIdentifier(@NotNull Resources resources, @NotNull String name, @NotNull String defType, @Nullable String defPackage) {
      return getResourceIdentifier(resources, name, defType, defPackage);
   }
}
