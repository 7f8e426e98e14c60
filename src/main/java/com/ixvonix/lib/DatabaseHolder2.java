/*
 * Keeps a lazily resolved database reference. On the first read of db, DatabaseFactory returns
 * MolocoDb.n, and Kotlin's default synchronized lazy runs that factory at most once.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.moloco.sdk.internal.db.MolocoDb;

import org.jetbrains.annotations.NotNull;

public final class DatabaseHolder2 {

    @NotNull
    public static final Lazy db = LazyKt.lazy(DatabaseFactory.INSTANCE);

    public static final class DatabaseFactory extends Lambda implements Function0 {
        public static final DatabaseFactory INSTANCE = new DatabaseFactory();

        public DatabaseFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return MolocoDb.n;
        }
    }

}
