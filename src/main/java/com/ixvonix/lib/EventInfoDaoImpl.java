/*
 * Maps EventInfoEntity to module_event_info rows through Room. The constructor builds an
 * insert-or-replace adapter that binds the entity's three fields, save runs that adapter inside a
 * transaction, and findById turns the first matching row back into an entity.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads and writes module_event_info rows: one event module's task ids and claimed rewards.
 */
public final class EventInfoDaoImpl {
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final EntityInsertionAdapter<EventInfoEntity> insertionAdapter;

    public EventInfoDaoImpl(@NotNull RoomDatabase database) {
        this.database = database;
        // Placeholders 1 to 3 follow the column order in the INSERT statement, so bind must use
        // the same order.
        this.insertionAdapter = new EntityInsertionAdapter<EventInfoEntity>(database) {
            @NotNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `module_event_info` (`id`,`task_id_list`,`claimed_reward_list`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NotNull SupportSQLiteStatement stmt, EventInfoEntity value) {
                stmt.bindString(1, value.id);
                // A null list is stored as SQL NULL, and findById reads that back as null.
                if (value.taskIds == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.taskIds);
                }
                if (value.claimedRewards == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.claimedRewards);
                }
            }
        };
    }

    /**
     * The row of this event, or null when none is stored.
     */
    @Nullable
    public final EventInfoEntity findById(@NotNull String id) {
        // The 1 reserves one argument slot, which is filled by the bindString call below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM module_event_info WHERE id = ?", 1);
        query.bindString(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // No matching row gives null. Because id is the primary key, at most one row can
            // match.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so the order of SELECT * does not matter, and a missing
            // column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int taskIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
            int rewardsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "claimed_reward_list");
            return new EventInfoEntity(cursor.getString(idIndex),
                    cursor.isNull(taskIdsIndex) ? null : cursor.getString(taskIdsIndex),
                    cursor.isNull(rewardsIndex) ? null : cursor.getString(rewardsIndex));
        } finally {
            // This runs on every exit, including the early null return, so the cursor is closed
            // and the query is released.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the row, replacing a stored one with the same id.
     */
    public final void save(@NotNull EventInfoEntity entity) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
