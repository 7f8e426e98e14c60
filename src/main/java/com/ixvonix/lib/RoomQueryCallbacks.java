package com.ixvonix.lib;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.room.RoomDatabase;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reaches what Room's query interceptor keeps to itself: the query callback a
 * QueryInterceptorDatabase reports to, and the bind arguments a QueryInterceptorProgram collected.
 * The switch cases that report an intercepted query go through here.
 */
public final class RoomQueryCallbacks {
    private RoomQueryCallbacks() {
    }

    /** The callback the database was built with; Room holds it in a private field. */
    public static RoomDatabase.QueryCallback of(QueryInterceptorDatabase database) {
        try {
            Field field = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
            field.setAccessible(true);
            return (RoomDatabase.QueryCallback) field.get(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Room's QueryInterceptorDatabase has no queryCallback field", e);
        }
    }

    /** The arguments bound to the program so far, by index (index 1 first). */
    public static List<Object> bindArgs(QueryInterceptorProgram program) {
        return program.getBindArgsCache$room_runtime_release();
    }
}
