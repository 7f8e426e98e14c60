package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface AdapterHelperFactory {
   @NotNull
   static AdapterHelper create(@NotNull BaseQuickAdapter baseQuickAdapter) {
      ParamChecks.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
      return new AdapterHelper(baseQuickAdapter);
   }
}
