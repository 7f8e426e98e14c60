package com.norsalix.art.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixvonix.lib.AppDao;
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.EventInfoDaoImpl;
import com.ixvonix.lib.EventInfoEntity;
import com.ixvonix.lib.TaskInfo;
import com.ixvonix.lib.TaskInfoDaoImpl;
import com.ixvonix.lib.ThemeInfoDaoImpl;
import com.ixvonix.lib.ThemeInfoEntity;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import org.jetbrains.annotations.NotNull;

/**
 * The app's Room database (painting.db): task infos and typed task lists, execute states,
 * unlocked tasks, badge progress and the task lists of theme and event modules. One instance per
 * process, opened on the application context; AppDatabase_Impl holds the schema.
 */
@Database(entities = {TaskInfo.class, ExecuteState.class, UnlockTaskInfo.class, BadgeInfo.class,
        ThemeInfoEntity.class, EventInfoEntity.class}, version = AppDatabase.VERSION, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final int VERSION = 1;
    public static final String NAME = "painting.db";

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public abstract TaskInfoDaoImpl taskInfoDao();

    @NotNull
    public abstract ThemeInfoDaoImpl themeInfoDao();

    @NotNull
    public abstract EventInfoDaoImpl eventInfoDao();

    @NotNull
    public abstract AppDao appDao();

    public static final class Companion {
        private volatile AppDatabase instance;

        private Companion() {
        }

        /**
         * The process-wide database, built on first use. Room's rule stands: it is not to be read
         * or written on the main thread.
         */
        @NotNull
        public final AppDatabase getInstance() {
            AppDatabase db = instance;
            if (db == null) {
                synchronized (this) {
                    db = instance;
                    if (db == null) {
                        db = Room.databaseBuilder(PaintingApplication.appContext, AppDatabase.class, NAME).build();
                        instance = db;
                    }
                }
            }
            return db;
        }
    }
}
