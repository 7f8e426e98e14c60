package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class CpuCoreFilter implements FileFilter {
   @Override
   public boolean accept(@NotNull File pathname) {
      Intrinsics.checkParameterIsNotNull(pathname, "pathname");
      // Pattern.matches needs the whole name to match, so only "cpu" followed by digits passes.
      return Pattern.matches("cpu[0-9]+", pathname.getName());
   }
}
