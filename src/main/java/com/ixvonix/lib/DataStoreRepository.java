/*
 * Implements StringStore by delegating read and write to a DataStoreService as Kotlin suspend
 * calls that take the continuation explicitly.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataStoreRepository implements StringStore {
   @NotNull
   public final DataStoreService dataStore;

   public DataStoreRepository(@NotNull DataStoreService dataStoreService) {
      Intrinsics.checkNotNullParameter(dataStoreService, "dataStoreService");
      this.dataStore = dataStoreService;
   }

   @Override
   @Nullable
   public final Object read(@NotNull Continuation continuation) {
      return this.dataStore.read(continuation);
   }

   @Override
   @Nullable
   public final Object write(@NotNull String value, @NotNull Continuation continuation) {
      Object unit = this.dataStore.write(value, continuation);
      // COROUTINE_SUSPENDED is passed through so the caller suspends; any other completed result
      // from the service becomes Unit.INSTANCE.
      return unit == CoroutineSingletons.COROUTINE_SUSPENDED ? unit : Unit.INSTANCE;
   }
}
