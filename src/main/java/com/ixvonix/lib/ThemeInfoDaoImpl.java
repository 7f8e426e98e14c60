/*
 * Holds the Room insert for theme module rows: createQuery supplies the SQL, and bind fills its
 * two placeholders from each ThemeInfoEntity written through insertionAdapter.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.jetbrains.annotations.NotNull;

/**
 * Writes module_theme_info rows through insertionAdapter; a row with the same id is replaced.
 */
public final class ThemeInfoDaoImpl {
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final EntityInsertionAdapter<ThemeInfoEntity> insertionAdapter;

    public ThemeInfoDaoImpl(@NotNull RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ThemeInfoEntity>(database) {
            @NotNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `module_theme_info` (`id`,`task_id_list`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NotNull SupportSQLiteStatement stmt, ThemeInfoEntity value) {
                // Placeholders count from 1, so index 1 is id and index 2 is task_id_list.
                stmt.bindString(1, value.id);
                // A null id list is bound as SQL NULL, so bindString only ever gets non-null text.
                if (value.taskIds == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.taskIds);
                }
            }
        };
    }
}
