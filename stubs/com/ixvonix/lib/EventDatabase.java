// Stand-in for an internal of Firebase datatransport, renamed EventDatabase here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class EventDatabase {
    public final Config config = new Config();

    public java.util.ArrayList queryEvents(android.database.sqlite.SQLiteDatabase db, EventType type, int limit) {
        return new java.util.ArrayList();
    }

    public static Object readMetadata(android.database.Cursor cursor, MetadataCollector collector) {
        return null;
    }

    public static class Config {
        public int getLimit() {
            return 0;
        }
    }

    public static class MetadataEntry {
        public String key;
        public String value;
    }

    public interface Function {
        Object apply(Object value);
    }
}
