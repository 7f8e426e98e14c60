/*
 * Builds a TaskInfoResult for an RxJava Single. It holds the set of task ids that DatabaseHolder
 * gives for task type 1 and, unless skipDatabase is set, a map from each task_info row's id to its
 * daily tag. The Room query runs synchronously inside subscribe, on whatever thread subscribes.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.AppDatabase;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TaskInfoLoader implements SingleOnSubscribe {
    /**
     * Always 1, because the only constructor sets it.
     */
    public final int taskType;
    /**
     * When true, the result carries a null map instead of daily tags.
     */
    public final boolean skipDatabase;

    @Override // com.ixvonix.lib.j84
    public final void subscribe(SingleEmitter callback) {
        // Converting to a set drops any duplicate ids from the holder.
        Set set = CollectionsKt.toSet(DatabaseHolder.getTaskIds(this.taskType));
        Map map = null;
        if (!this.skipDatabase) {
            TaskInfoDaoImpl dao = (TaskInfoDaoImpl) AppDatabase.Companion.getInstance().taskInfoDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM task_info\n        ", 0);
            dao.database.assertNotSuspendingTransaction();
            // The transaction is marked successful only after every row is read. If reading
            // throws, endTransaction runs without that mark.
            dao.database.beginTransaction();
            ArrayList arrayList;
            try {
                Cursor cursor = DBUtil.query(dao.database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int taskListKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_list_key");
                    int dailyTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daily_tag");
                    int isModuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_module");
                    int isUgcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_ugc");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String taskListKey = null;
                        // Null id and task_list_key columns stay null, while the three integer
                        // columns are read with getInt directly.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        if (!cursor.isNull(taskListKeyIndex)) {
                            taskListKey = cursor.getString(taskListKeyIndex);
                        }
                        arrayList.add(new TaskInfo(id, taskListKey, cursor.getInt(dailyTagIndex), cursor.getInt(isModuleIndex), cursor.getInt(isUgcIndex)));
                    }
                    dao.database.setTransactionSuccessful();
                } finally {
                    // The cursor and the query are released even when reading fails, before the
                    // transaction ends.
                    cursor.close();
                    query.release();
                }
            } finally {
                dao.database.endTransaction();
            }
            // Task id to daily tag.
            map = new LinkedHashMap();
            // The LinkedHashMap is filled in cursor order. A repeated id keeps its first position
            // but the tag of its last row, so rows (a,1) then (a,3) give {a=3}.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TaskInfo taskInfo = (TaskInfo) it.next();
                map.put(taskInfo.id, Integer.valueOf(taskInfo.dailyTag));
            }
        }
        // Only success is emitted here. A failing query throws out of subscribe before this call.
        callback.onSuccess(new TaskInfoResult(set, map));
    }

    public TaskInfoLoader(boolean z) {
        this.taskType = 1;
        this.skipDatabase = z;
    }
}
