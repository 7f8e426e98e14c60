package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Moves a string preference into a data store: migrateString reads the key from the named shared
 * preferences, writes its value to the store and, once the write has finished, removes the key
 * from the preferences. It suspends while the store writes; a resumed call reads its context and
 * key back from its MigrateStringContinuation.
 */
public final class DataStoreMigration {
    @NotNull
    public final String prefsName;

    public DataStoreMigration(@NotNull String prefsName) {
        this.prefsName = prefsName;
    }

    @Nullable
    public final Object migrateString(@Nullable Context context, @Nullable String key, @Nullable StringStore store, @NotNull Continuation completion) {
        MigrateStringContinuation cont;
        if (completion instanceof MigrateStringContinuation
                && (((MigrateStringContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (MigrateStringContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new MigrateStringContinuation(this, completion);
        }
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                String value = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
                if (value == null) {
                    // Nothing stored under the key: nothing to move.
                    return Unit.INSTANCE;
                }
                cont.context = context;
                cont.key = key;
                cont.label = 1;
                Object written = store.write(value, cont);
                if (written == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return written;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                context = cont.context;
                key = cont.key;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The key is dropped only after the store holds its value.
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().remove(key).apply();
        return Unit.INSTANCE;
    }
}
