// Stand-in for an internal of Firebase datatransport, renamed SqlEventStore here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class SqlEventStore {
    public static final PayloadEncoding ENCODING = new PayloadEncoding();

    public android.database.sqlite.SQLiteDatabase getDatabase() {
        return null;
    }

    public static Long getContextId(android.database.sqlite.SQLiteDatabase database, TransportKey key) {
        return null;
    }

    public static Object withCursor(android.database.Cursor cursor, Function function) {
        return null;
    }

    public interface Function {
        Object apply(Object value);
    }
}
