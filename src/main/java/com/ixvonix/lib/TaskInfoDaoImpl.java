/*
 * Room-style writer for the task_info table. The insertion adapter holds the INSERT OR REPLACE
 * statement and binds the five TaskInfo columns in order. insert runs one write inside its own
 * transaction, so a row replacing an existing id is committed whole or not at all.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.jetbrains.annotations.NotNull;

/**
 * Writes task_info rows; a row with the same id is replaced. Readers query the table through
 * database (see TaskInfoLoader).
 */
public final class TaskInfoDaoImpl {
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final EntityInsertionAdapter<TaskInfo> insertionAdapter;

    public TaskInfoDaoImpl(@NotNull RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TaskInfo>(database) {
            @NotNull
            @Override
            protected String createQuery() {
                // OR REPLACE means a second insert with the same id overwrites the first row
                // instead of failing on the key.
                return "INSERT OR REPLACE INTO `task_info` (`id`,`task_list_key`,`daily_tag`,`is_module`,`is_ugc`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NotNull SupportSQLiteStatement stmt, TaskInfo value) {
                // SQLite bind indexes start at 1 and follow the column order of the query. The id
                // has no null check, unlike task_list_key.
                stmt.bindString(1, value.id);
                if (value.taskListKey == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.taskListKey);
                }
                // The three int flags are stored as SQLite integers through bindLong.
                stmt.bindLong(3, value.dailyTag);
                stmt.bindLong(4, value.isModule);
                stmt.bindLong(5, value.isUgc);
            }
        };
    }

    public final void insert(@NotNull TaskInfo taskInfo) {
        // Room's check that this blocking write is not run inside a suspending transaction on this
        // thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(taskInfo);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful was reached. If
            // insert throws, the write is rolled back.
            database.endTransaction();
        }
    }
}
