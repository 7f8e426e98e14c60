/*
 * Room calls createOpenHelper and createInvalidationTracker while building the database. The
 * helper's callback runs CREATE on a new file, and on a version change it drops every name in
 * TABLES and then runs CREATE again. On each open it records the connection and starts change
 * tracking. TABLES is used by the upgrade, the tracker and clearAllTables, so a new table needs an
 * entry in both TABLES and CREATE.
 */
package com.norsalix.art.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvonix.lib.AppDao;
import com.ixvonix.lib.AppDao_Impl;
import com.ixvonix.lib.EventInfoDaoImpl;
import com.ixvonix.lib.TaskInfoDaoImpl;
import com.ixvonix.lib.ThemeInfoDaoImpl;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * AppDatabase as Room builds it (Room.databaseBuilder looks this class up by name): creates the
 * tables, hands out one instance of each DAO and clears all tables on request. An older schema
 * version is dropped and created anew.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every name here is dropped on upgrade, emptied by clearAllTables and watched for changes, so
     * a table left out would keep old rows after a schema change.
     */
    static final String[] TABLES = {"task_info", "task_list", "execute_state", "unlock_task", "badge_info",
            "module_theme_info", "module_event_info"};

    /**
     * These run in order on an empty file. Because task_list has the key (task_id, type), a task
     * can appear once in each typed list, not twice in the same one.
     */
    static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `task_info` (`id` TEXT NOT NULL, `task_list_key` TEXT, `daily_tag` INTEGER NOT NULL, `is_module` INTEGER NOT NULL, `is_ugc` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `task_list` (`task_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`task_id`, `type`))",
            "CREATE TABLE IF NOT EXISTS `execute_state` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `last_update_time` INTEGER NOT NULL, `progress` TEXT NOT NULL, `total_count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `unlock_task` (`task_id` TEXT NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`task_id`))",
            "CREATE TABLE IF NOT EXISTS `badge_info` (`id` TEXT NOT NULL, `done_task_ids` TEXT NOT NULL, `processing_task_ids` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `module_theme_info` (`id` TEXT NOT NULL, `task_id_list` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `module_event_info` (`id` TEXT NOT NULL, `task_id_list` TEXT, `claimed_reward_list` TEXT, PRIMARY KEY(`id`))"
    };

    /**
     * Volatile, so that the unlocked first null check in a getter sees a DAO that another thread
     * has finished building.
     */
    private volatile TaskInfoDaoImpl taskInfoDao;
    private volatile ThemeInfoDaoImpl themeInfoDao;
    private volatile EventInfoDaoImpl eventInfoDao;
    private volatile AppDao appDao;

    @NotNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NotNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(VERSION) {
            @Override
            public void onCreate(@NotNull SupportSQLiteDatabase db) {
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(@NotNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Every row is lost whatever oldVersion is. For example, going from 1 to 2 drops
                // all seven tables, and onCreate then rebuilds them empty.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                onCreate(db);
            }

            @Override
            public void onOpen(@NotNull SupportSQLiteDatabase db) {
                // The connection is stored before the tracker is set up, and tracking is set up
                // again on every open so change notifications work for this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The factory comes from the builder's configuration, so Companion.openHelperFactory, or
        // Android's own SQLite when it is null, opens the file named by config.name.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NotNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so only the plain tables in TABLES are
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // A single transaction, so if one DELETE throws, endTransaction rolls back and no table is
        // left half cleared.
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NotNull
    @Override
    public TaskInfoDaoImpl taskInfoDao() {
        // Double-checked creation: the lock is taken only while the DAO is still null, and the
        // second check stops two threads from each building one.
        if (taskInfoDao == null) {
            synchronized (this) {
                if (taskInfoDao == null) {
                    taskInfoDao = new TaskInfoDaoImpl(this);
                }
            }
        }
        return taskInfoDao;
    }

    @NotNull
    @Override
    public ThemeInfoDaoImpl themeInfoDao() {
        if (themeInfoDao == null) {
            synchronized (this) {
                if (themeInfoDao == null) {
                    themeInfoDao = new ThemeInfoDaoImpl(this);
                }
            }
        }
        return themeInfoDao;
    }

    @NotNull
    @Override
    public EventInfoDaoImpl eventInfoDao() {
        if (eventInfoDao == null) {
            synchronized (this) {
                if (eventInfoDao == null) {
                    eventInfoDao = new EventInfoDaoImpl(this);
                }
            }
        }
        return eventInfoDao;
    }

    @NotNull
    @Override
    public AppDao appDao() {
        if (appDao == null) {
            synchronized (this) {
                if (appDao == null) {
                    appDao = new AppDao_Impl(this);
                }
            }
        }
        return appDao;
    }
}
