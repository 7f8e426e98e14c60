/*
 * Four tables are handled here: task_list, execute_state, badge_info and unlock_task. Every public
 * method goes through one of two private helpers. query binds the values and hands back a cursor,
 * which the reader walks and then closes in a finally block. write compiles a statement, binds it
 * and runs it between beginTransaction and endTransaction. bind picks the binding for each value:
 * null, a Number, or anything else as its toString text. Readers that expect one row return null
 * when nothing matches, and list readers return an empty list.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * AppDao over the Room database: every statement takes its values as bound parameters, and every
 * write runs in its own transaction. A row with the same key is replaced.
 */
public final class AppDao_Impl implements AppDao {
    /**
     * Every statement in this class goes through this database: reads, writes and transactions.
     */
    @NotNull
    public final RoomDatabase database;

    public AppDao_Impl(@NotNull RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void addTask(String taskId, int type, long updateTime) {
        // Because of the replace, adding a task id that is already stored overwrites its type and
        // update_time, so the task moves to its new place in the newest-first order of getTaskIds.
        write("INSERT OR REPLACE INTO `task_list` (`task_id`,`type`,`update_time`) VALUES (?,?,?)", taskId, type, updateTime);
    }

    @Override
    public List<String> getTaskIds(int type) {
        // The int type is a Number, so bind binds it with bindLong. Rows come newest first by
        // update_time.
        Cursor cursor = query("SELECT task_id FROM task_list WHERE type = ? ORDER BY update_time DESC", type);
        try {
            // The list is sized to the row count; no matching rows gives an empty list, not null.
            List<String> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
        }
    }

    @Override
    public ExecuteState getExecuteState(String id) {
        // Only the first row read is used, and none gives null.
        List<ExecuteState> states = readStates(query("SELECT * FROM execute_state WHERE id = ?", id));
        return states.isEmpty() ? null : states.get(0);
    }

    @Override
    public List<ExecuteState> getExecuteStates() {
        return readStates(query("SELECT * FROM execute_state ORDER BY last_update_time DESC"));
    }

    @Override
    public List<ExecuteState> getExecuteStatesByStatus(String status) {
        return readStates(query("SELECT * FROM execute_state WHERE status = ? ORDER BY last_update_time DESC", status));
    }

    @Override
    public void saveExecuteState(ExecuteState state) {
        // Values bind in the order of the column list. progress is read back with getString in
        // readStates, so it is stored as text unless it is a Number.
        write("INSERT OR REPLACE INTO `execute_state` (`id`,`status`,`last_update_time`,`progress`,`total_count`) VALUES (?,?,?,?,?)",
                state.id, state.status, state.lastUpdateTime, state.progress, state.totalCount);
    }

    @Override
    public BadgeInfo getBadgeInfo(String id) {
        Cursor cursor = query("SELECT * FROM badge_info WHERE id = ?", id);
        try {
            // moveToFirst is false on an empty cursor, which is how a missing id turns into null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Each column is found by name, and a missing column throws instead of reading the
            // wrong one.
            return new BadgeInfo(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "done_task_ids")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "processing_task_ids")));
        } finally {
            cursor.close();
        }
    }

    @Override
    public void saveBadgeInfo(BadgeInfo badgeInfo) {
        write("INSERT OR REPLACE INTO `badge_info` (`id`,`done_task_ids`,`processing_task_ids`) VALUES (?,?,?)",
                badgeInfo.id, badgeInfo.doneTaskIds, badgeInfo.processingTaskIds);
    }

    @Override
    public List<UnlockTaskInfo> getUnlockTasks() {
        // There is no ORDER BY, so the order of the rows is left to SQLite.
        Cursor cursor = query("SELECT * FROM unlock_task");
        try {
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            List<UnlockTaskInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new UnlockTaskInfo(cursor.getString(taskIdIndex), cursor.getInt(progressIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void saveUnlockTask(UnlockTaskInfo unlockTaskInfo) {
        write("INSERT OR REPLACE INTO `unlock_task` (`task_id`,`progress`) VALUES (?,?)", unlockTaskInfo.taskId, unlockTaskInfo.progress);
    }

    /**
     * This closes the cursor it is given, so the caller must not touch that cursor afterwards.
     */
    private List<ExecuteState> readStates(Cursor cursor) {
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_count");
            List<ExecuteState> states = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                states.add(new ExecuteState(cursor.getString(idIndex), cursor.getString(statusIndex), cursor.getLong(timeIndex),
                        cursor.getString(progressIndex), cursor.getInt(totalIndex)));
            }
            return states;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs a read with the given values bound in order; the returned cursor holds all rows.
     */
    private Cursor query(String sql, Object... args) {
        // The query is taken from Room's pool with one slot per argument. release in the finally
        // block hands it back even if binding or the query throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        try {
            for (int i = 0; i < args.length; i++) {
                // SQL placeholders count from 1, hence i + 1.
                bind(query, i + 1, args[i]);
            }
            database.assertNotSuspendingTransaction();
            return DBUtil.query(database, query, false);
        } finally {
            query.release();
        }
    }

    private void write(String sql, Object... args) {
        // Binding finishes before the transaction opens, so only the execution itself happens
        // inside it.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = database.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            bind(stmt, i + 1, args[i]);
        }
        database.beginTransaction();
        try {
            stmt.executeInsert();
            // Unless this mark is set, endTransaction rolls the write back, for example when
            // executeInsert throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                // The statement is closed only after the transaction has ended; close can throw
                // IOException, which is ignored here.
                stmt.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
    }

    /**
     * A Number binds as a long, so fractions are dropped: 2.7 binds as 2. A Boolean is not a
     * Number, so it binds as the text "true" or "false".
     */
    private static void bind(androidx.sqlite.db.SupportSQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else {
            program.bindString(index, value.toString());
        }
    }
}
