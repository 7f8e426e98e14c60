/*
 * Implements the androidx SupportSQLite interfaces over one sqlite-jdbc connection per open
 * helper, so Room can run against an in-memory SQLite in JVM tests. Helper opens the Database
 * lazily and runs the callback's configure, create or upgrade, and open steps in Android's order.
 * Database turns every query and statement into a JDBC PreparedStatement and copies results into a
 * MatrixCursor. A reentrant lock that the transaction-owning thread holds from begin to end
 * serializes all work on the connection. CompiledStatement reuses Bindings to collect arguments,
 * then passes them to the Database's run, update or insert each time it executes.
 */
package com.norsalix.art.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * For the tests: the app database's SQLite through sqlite-jdbc (an in-memory database per open
 * helper), which runs on Linux Arm and x86 alike, where Robolectric's own SQLite has no Arm build.
 * Only what Room and the app's DAOs use is there; the rest throws. A test that reaches the app
 * database sets AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY before its first use.
 */
public final class JdbcSQLite implements SupportSQLiteOpenHelper.Factory {
    /**
     * One shared factory. Each create call still returns a new Helper with its own in-memory
     * database.
     */
    public static final JdbcSQLite FACTORY = new JdbcSQLite();

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new Helper(configuration);
    }

    private static final class Helper implements SupportSQLiteOpenHelper {
        private final Configuration configuration;
        /**
         * Null until the first getWritableDatabase and again after close.
         */
        private Database database;

        Helper(Configuration configuration) {
            this.configuration = configuration;
        }

        @Override
        public String getDatabaseName() {
            return configuration.name;
        }

        @Override
        public void setWriteAheadLoggingEnabled(boolean enabled) {
        }

        @Override
        public synchronized SupportSQLiteDatabase getWritableDatabase() {
            if (database == null) {
                try {
                    // The driver is called directly: DriverManager refuses a driver another class loader registered.
                    database = new Database(new org.sqlite.JDBC().connect("jdbc:sqlite::memory:", new java.util.Properties()));
                } catch (java.sql.SQLException e) {
                    throw new SQLException("cannot open", e);
                }
                SupportSQLiteOpenHelper.Callback callback = configuration.callback;
                // Same order as Android: onConfigure, then onCreate (if the stored version is 0)
                // or onUpgrade inside one transaction, then onOpen.
                callback.onConfigure(database);
                int version = database.getVersion();
                // A new in-memory database reports user_version 0, so the first open always goes
                // through onCreate.
                if (version != callback.version) {
                    database.beginTransaction();
                    try {
                        if (version == 0) {
                            callback.onCreate(database);
                        } else {
                            callback.onUpgrade(database, version, callback.version);
                        }
                        // The version is written in the same transaction before it is marked
                        // successful, so an exception from onCreate or onUpgrade skips both and
                        // the transaction ends unmarked.
                        database.setVersion(callback.version);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                callback.onOpen(database);
            }
            return database;
        }

        @Override
        public SupportSQLiteDatabase getReadableDatabase() {
            // Reads and writes share the single connection.
            return getWritableDatabase();
        }

        @Override
        public synchronized void close() {
            if (database != null) {
                // Once closed, the next getWritableDatabase opens a new, empty in-memory database
                // and runs onCreate again.
                database.close();
                database = null;
            }
        }
    }

    /** Bound values of a statement, 1-based as SQLite numbers them. */
    private static class Bindings implements SupportSQLiteProgram {
        final List<Object> values = new ArrayList<>();

        /**
         * Pads the list with nulls up to the index, so binding index 3 on an empty list gives
         * [null, null, value]; unset gaps are bound as NULL.
         */
        private void set(int index, Object value) {
            while (values.size() < index) {
                values.add(null);
            }
            values.set(index - 1, value);
        }

        @Override
        public void bindNull(int index) {
            set(index, null);
        }

        @Override
        public void bindLong(int index, long value) {
            set(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            set(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            set(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            set(index, value);
        }

        @Override
        public void clearBindings() {
            // Drops every value, so the next binds start a new argument list.
            values.clear();
        }

        @Override
        public void close() {
        }
    }

    /**
     * One connection. As on Android, a transaction belongs to the thread that began it: other
     * threads wait until it ends, and every statement holds the connection while it runs.
     */
    private static final class Database implements SupportSQLiteDatabase {
        /**
         * Reentrant and owned by one thread, so a thread inside a transaction can run statements
         * and nested begins without blocking itself, while other threads wait.
         */
        private final ReentrantLock lock = new ReentrantLock();
        private final Connection connection;
        /** Whether each open transaction level was marked successful, innermost last. */
        private final ArrayDeque<Boolean> levels = new ArrayDeque<>();
        /**
         * Becomes true when any level ends without being marked successful, and makes the
         * outermost end roll back the whole transaction.
         */
        private boolean failed;

        Database(Connection connection) {
            this.connection = connection;
        }

        /**
         * Binds arguments in order at 1-based positions with setObject, so Long, Double, String,
         * byte[] and null keep their JDBC types.
         */
        private PreparedStatement prepare(String sql, List<?> args) throws java.sql.SQLException {
            PreparedStatement statement = connection.prepareStatement(sql);
            for (int i = 0; i < args.size(); i++) {
                statement.setObject(i + 1, args.get(i));
            }
            return statement;
        }

        /**
         * Copies every row into a MatrixCursor before returning, so the JDBC result set and
         * statement close while the lock is still held. A statement that yields no result set
         * gives an empty cursor with no columns. Column labels are used, so SQL aliases name the
         * cursor's columns.
         */
        Cursor run(String sql, List<?> args) {
            lock.lock();
            try (PreparedStatement statement = prepare(sql, args)) {
                if (!statement.execute()) {
                    return new MatrixCursor(new String[0]);
                }
                try (ResultSet rows = statement.getResultSet()) {
                    ResultSetMetaData meta = rows.getMetaData();
                    String[] columns = new String[meta.getColumnCount()];
                    for (int i = 0; i < columns.length; i++) {
                        columns[i] = meta.getColumnLabel(i + 1);
                    }
                    MatrixCursor cursor = new MatrixCursor(columns);
                    while (rows.next()) {
                        Object[] row = new Object[columns.length];
                        for (int i = 0; i < columns.length; i++) {
                            row[i] = rows.getObject(i + 1);
                        }
                        cursor.addRow(row);
                    }
                    return cursor;
                }
            } catch (java.sql.SQLException e) {
                throw new SQLException(e.getMessage(), e);
            } finally {
                lock.unlock();
            }
        }

        int update(String sql, List<?> args) {
            lock.lock();
            try (PreparedStatement statement = prepare(sql, args)) {
                return statement.executeUpdate();
            } catch (java.sql.SQLException e) {
                throw new SQLException(e.getMessage(), e);
            } finally {
                lock.unlock();
            }
        }

        /** Runs an insert and gives the new row id (-1 when no row was inserted). */
        long insert(String sql, List<?> args) {
            // The lock is held across the insert and the last_insert_rowid query, so another
            // thread's insert cannot come between them and change the id read.
            lock.lock();
            try (Statement statement = connection.createStatement()) {
                // No row inserted, as with an ignored conflict, gives -1 without asking for a row
                // id.
                if (update(sql, args) <= 0) {
                    return -1;
                }
                try (ResultSet rows = statement.executeQuery("SELECT last_insert_rowid()")) {
                    return rows.next() ? rows.getLong(1) : -1;
                }
            } catch (java.sql.SQLException e) {
                throw new SQLException(e.getMessage(), e);
            } finally {
                lock.unlock();
            }
        }

        @Override
        public SupportSQLiteStatement compileStatement(String sql) {
            // Nothing is prepared here; the SQL is prepared again on each execution with the
            // bindings current at that time.
            return new CompiledStatement(this, sql);
        }

        @Override
        public void beginTransaction() {
            // The lock is taken here and released only by the matching endTransaction, so other
            // threads block on every statement until the outermost transaction ends.
            lock.lock();
            try {
                // Only the outermost begin turns off auto-commit and clears the failure flag;
                // nested begins just add a level.
                if (levels.isEmpty()) {
                    connection.setAutoCommit(false);
                    failed = false;
                }
                levels.push(false);
            } catch (java.sql.SQLException e) {
                // The begin failed, so no endTransaction will come to release this hold.
                lock.unlock();
                throw new SQLException(e.getMessage(), e);
            }
        }

        @Override
        public void beginTransactionNonExclusive() {
            beginTransaction();
        }

        @Override
        public void beginTransactionWithListener(SQLiteTransactionListener listener) {
            beginTransaction();
        }

        @Override
        public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
            beginTransaction();
        }

        @Override
        public void endTransaction() {
            // Only the thread that began the transaction may end it, and only while a level is
            // open.
            if (!lock.isHeldByCurrentThread() || levels.isEmpty()) {
                throw new IllegalStateException("no transaction");
            }
            // For example, an inner level ended unmarked inside a marked outer level still makes
            // the outermost end roll back.
            if (!levels.pop()) {
                failed = true;
            }
            // The outermost end commits or rolls back and restores auto-commit; each end releases
            // one hold of the lock, matching its begin.
            if (levels.isEmpty()) {
                try {
                    if (failed) {
                        connection.rollback();
                    } else {
                        connection.commit();
                    }
                    connection.setAutoCommit(true);
                } catch (java.sql.SQLException e) {
                    throw new SQLException(e.getMessage(), e);
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }

        @Override
        public void setTransactionSuccessful() {
            // Replaces the innermost level's flag; outer levels are unchanged.
            levels.pop();
            levels.push(true);
        }

        @Override
        public boolean inTransaction() {
            // Other threads see false even while a transaction is open, because they do not hold
            // the lock.
            return lock.isHeldByCurrentThread() && !levels.isEmpty();
        }

        @Override
        public boolean isDbLockedByCurrentThread() {
            return lock.isHeldByCurrentThread();
        }

        @Override
        public boolean yieldIfContendedSafely() {
            // Never yields, so a transaction keeps the connection until it ends.
            return false;
        }

        @Override
        public boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
            return false;
        }

        @Override
        public int getVersion() {
            try (Cursor cursor = run("PRAGMA user_version", new ArrayList<>())) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }

        @Override
        public void setVersion(int version) {
            // The version number is written into the SQL text rather than bound.
            update("PRAGMA user_version = " + version, new ArrayList<>());
        }

        @Override
        public long getMaximumSize() {
            throw new UnsupportedOperationException();
        }

        @Override
        public long setMaximumSize(long numBytes) {
            throw new UnsupportedOperationException();
        }

        @Override
        public long getPageSize() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setPageSize(long numBytes) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Cursor query(String query) {
            return run(query, new ArrayList<>());
        }

        @Override
        public Cursor query(String query, Object[] bindArgs) {
            // A null argument array runs the query with no bindings.
            List<Object> args = new ArrayList<>();
            if (bindArgs != null) {
                for (Object arg : bindArgs) {
                    args.add(arg);
                }
            }
            return run(query, args);
        }

        @Override
        public Cursor query(SupportSQLiteQuery query) {
            Bindings bindings = new Bindings();
            // The query writes its arguments into a Bindings list, which is then run like any
            // other statement.
            query.bindTo(bindings);
            return run(query.getSql(), bindings.values);
        }

        @Override
        public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
            // The cancellation signal is ignored; the query always runs to the end.
            return query(query);
        }

        @Override
        public long insert(String table, int conflictAlgorithm, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(String table, String whereClause, Object[] whereArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void execSQL(String sql) {
            // Runs through update, so the statement's changed-row count is discarded.
            update(sql, new ArrayList<>());
        }

        @Override
        public void execSQL(String sql, Object[] bindArgs) {
            List<Object> args = new ArrayList<>();
            for (Object arg : bindArgs) {
                args.add(arg);
            }
            update(sql, args);
        }

        @Override
        public boolean isReadOnly() {
            return false;
        }

        @Override
        public boolean isOpen() {
            try {
                return !connection.isClosed();
            } catch (java.sql.SQLException e) {
                return false;
            }
        }

        @Override
        public boolean needUpgrade(int newVersion) {
            // True only when the requested version is above the stored user_version.
            return newVersion > getVersion();
        }

        @Override
        public String getPath() {
            return ":memory:";
        }

        @Override
        public void setLocale(Locale locale) {
        }

        @Override
        public void setMaxSqlCacheSize(int cacheSize) {
        }

        @Override
        public void setForeignKeyConstraintsEnabled(boolean enabled) {
        }

        @Override
        public boolean enableWriteAheadLogging() {
            return false;
        }

        @Override
        public void disableWriteAheadLogging() {
        }

        @Override
        public boolean isWriteAheadLoggingEnabled() {
            return false;
        }

        @Override
        public List<Pair<String, String>> getAttachedDbs() {
            return new ArrayList<>();
        }

        @Override
        public boolean isDatabaseIntegrityOk() {
            return true;
        }

        @Override
        public void close() {
            try {
                connection.close();
            } catch (java.sql.SQLException e) {
                throw new SQLException(e.getMessage(), e);
            }
        }
    }

    /**
     * Values bound on it stay after each execution, so it can be executed again with the same
     * arguments or re-bound first.
     */
    private static final class CompiledStatement extends Bindings implements SupportSQLiteStatement {
        private final Database database;
        private final String sql;

        CompiledStatement(Database database, String sql) {
            this.database = database;
            this.sql = sql;
        }

        @Override
        public void execute() {
            database.update(sql, values);
        }

        @Override
        public int executeUpdateDelete() {
            return database.update(sql, values);
        }

        @Override
        public long executeInsert() {
            // Row id of the new row, or -1 when nothing was inserted.
            return database.insert(sql, values);
        }

        @Override
        public long simpleQueryForLong() {
            // Gives 0 when the query returns no row; the string form below gives null in that
            // case.
            try (Cursor cursor = database.run(sql, values)) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            }
        }

        @Override
        public String simpleQueryForString() {
            try (Cursor cursor = database.run(sql, values)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
    }
}
