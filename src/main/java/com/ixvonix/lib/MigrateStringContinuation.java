/*
 * Holds the suspended state of DataStoreMigration.migrateString between resumptions: the last
 * result, the saved context and key, and the label that tracks progress.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.datastore.DataStoreMigration", f = "DataStoreMigration.kt", l = 45, m = "migrateString")
public final class MigrateStringContinuation extends ContinuationImpl {
    public Object result;
    public Context context;
    public String key;
    public final DataStoreMigration migration;
    public int label;

    public MigrateStringContinuation(DataStoreMigration migration, Continuation<? super MigrateStringContinuation> $completion) {
        super((Continuation) $completion);
        this.migration = migration;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        result = $result;
        // Setting the sign bit of label marks this object as being resumed, so migrateString
        // continues with it instead of building a new one. The null arguments stand in for inputs
        // whose saved copies live in this object.
        label |= Integer.MIN_VALUE;
        return migration.migrateString(null, null, null, this);
    }
}
