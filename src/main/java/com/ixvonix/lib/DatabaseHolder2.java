package com.ixvonix.lib;

import com.moloco.sdk.internal.db.MolocoDb;

import org.jetbrains.annotations.NotNull;

public final class DatabaseHolder2 {

    @NotNull
    public static final LazyValue2 db = LazyFactory.create(DatabaseFactory.INSTANCE);

    public static final class DatabaseFactory extends FunctionBase implements ValueProducer {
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
