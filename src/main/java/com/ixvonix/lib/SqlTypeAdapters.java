/*
 * Checks at class load whether java.sql is present. If it is, sets up date factories and adapters
 * for its Date, Time and Timestamp types; otherwise all five fields stay null. The two factories
 * turn a java.util.Date into the matching java.sql type by copying its millisecond value.
 */
package com.ixvonix.lib;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlDateTypeAdapter;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;
import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    /**
     * Test this before using any other field, because all of them are null when it is false.
     */
    public static final boolean sqlAvailable;

    public static DefaultDateTypeAdapter.a sqlDateFactory;
    public static AdapterFactory sqlDateTypeAdapter;
    public static AdapterFactory sqlTimeTypeAdapter;
    public static DefaultDateTypeAdapter.a sqlTimestampFactory;
    public static AdapterFactory sqlTimestampTypeAdapter;

    static {
        boolean present = false;
        try {
            Class.forName("java.sql.Date");
            present = true;
        } catch (ClassNotFoundException unused) {
            // java.sql is not available on this platform
        }
        sqlAvailable = present;
        if (sqlAvailable) {
            sqlDateFactory = new DefaultDateTypeAdapter.a(Date.class) {
                @Override
                public final java.util.Date c(java.util.Date date) {
                    // Only the millisecond value is kept. For example, a Date at 1000 ms becomes
                    // java.sql.Date(1000).
                    return new Date(date.getTime());
                }
            };
            sqlTimestampFactory = new DefaultDateTypeAdapter.a(Timestamp.class) {
                @Override
                public final java.util.Date c(java.util.Date date) {
                    // The Timestamp's nanosecond part comes from the milliseconds alone, so no
                    // finer precision is carried over.
                    return new Timestamp(date.getTime());
                }
            };
            sqlDateTypeAdapter = SqlDateTypeAdapter.b;
            sqlTimeTypeAdapter = SqlTimeTypeAdapter.b;
            sqlTimestampTypeAdapter = SqlTimestampTypeAdapter.b;
        } else {
            // Left null so that any use of these fields must be guarded by sqlAvailable.
            sqlDateFactory = null;
            sqlTimestampFactory = null;
            sqlDateTypeAdapter = null;
            sqlTimeTypeAdapter = null;
            sqlTimestampTypeAdapter = null;
        }
    }
}
