package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.PaintingDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Loads the task id set for taskType and, unless skipDatabase is set, a map from task id to daily
 * tag, then hands both to the callback.
 */
public final class TaskInfoLoader implements j84 {
    public final int taskType;
    public final boolean skipDatabase;

    @Override // com.ixvonix.lib.j84
    public final void c(c84.a callback) {
        // Ids are gathered even when the database is skipped, so the result always carries a set.
        Set set = m40.R0(DatabaseHolder.getTaskIds(this.taskType));
        Map map = null;
        if (!this.skipDatabase) {
            TaskInfoDaoImpl dao = (TaskInfoDaoImpl) PaintingDatabase.Companion.getInstance().taskInfoDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.n(0, "\n        SELECT * FROM task_info\n        ");
            dao.database.b();
            dao.database.c();
            ArrayList arrayList;
            try {
                Cursor cursor = DBUtil.b(dao.database, query, false);
                try {
                    int idIndex = CursorUtil.b(cursor, "id");
                    int taskListKeyIndex = CursorUtil.b(cursor, "task_list_key");
                    int dailyTagIndex = CursorUtil.b(cursor, "daily_tag");
                    int isModuleIndex = CursorUtil.b(cursor, "is_module");
                    int isUgcIndex = CursorUtil.b(cursor, "is_ugc");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id and task_list_key may be null in the table, while the int columns are
                        // read as they are.
                        String taskListKey = null;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (!cursor.isNull(taskListKeyIndex)) {
                            taskListKey = cursor.getString(taskListKeyIndex);
                        }
                        arrayList.add(new TaskInfo(id, taskListKey, cursor.getInt(dailyTagIndex), cursor.getInt(isModuleIndex), cursor.getInt(isUgcIndex)));
                    }
                    dao.database.r();
                } finally {
                    cursor.close();
                    query.release();
                }
            } finally {
                dao.database.f();
            }
            // Task id to daily tag.
            map = new LinkedHashMap();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TaskInfo taskInfo = (TaskInfo) it.next();
                map.put(taskInfo.id, Integer.valueOf(taskInfo.dailyTag));
            }
        }
        // With skipDatabase set, the map passed on is null, not empty.
        callback.b(new TaskInfoResult(set, map));
    }

    /**
     * Only task type 1 is ever loaded.
     */
    public TaskInfoLoader(boolean z) {
        this.taskType = 1;
        this.skipDatabase = z;
    }
}
