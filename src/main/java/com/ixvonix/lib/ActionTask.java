/*
 * Supplies values to an RxJava observable, choosing its work by type. Type 0 reads every event
 * module row in a Room transaction and finds the first whose task list holds the finished task's
 * id. If no event matches, it does the same with theme modules. It stores the found id on the
 * activity and emits a two-string array: "0" or "1" and the id. Any other type rebuilds each
 * painting brief of a badge from stored execute states, records done and processing tasks against
 * the badge's stored info, then emits the badge. No branch calls onComplete or onError.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Badge;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings("all")
public final class ActionTask
  implements ObservableOnSubscribe
{
  /**
   * Type 0 runs the module lookup; every other value runs the badge refresh.
   */
  public final int type;
  /**
   * For type 0 this is the activity and the argument is the task id string; otherwise it is a
   * Badge and the argument a BadgeResource. A mismatch throws ClassCastException inside subscribe.
   */
  public final Object target;
  public final Object argument;

  public ActionTask(int type, Object target, Object argument) {
    this.type = type;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    switch (this.type) {
      case 0 : {
        TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity)target;
        String id = (String)argument;

        // Cast to the implementation class so its database field can be used directly.
        EventInfoDaoImpl eventInfoDao = (EventInfoDaoImpl)AppDatabase.Companion.getInstance().eventInfoDao();
        RoomSQLiteQuery eventQuery = RoomSQLiteQuery.acquire("SELECT * FROM module_event_info", 0);
        // Throws if called inside a suspending transaction, which Room does not allow on this
        // blocking path.
        eventInfoDao.database.assertNotSuspendingTransaction();
        eventInfoDao.database.beginTransaction();
        ArrayList<EventInfoEntity> eventInfos;
        try {
          Cursor cursor = DBUtil.query(eventInfoDao.database, eventQuery, false);
          try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
            int claimedRewardListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "claimed_reward_list");
            // Sized from the row count so the list does not grow while rows are added.
            eventInfos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              // A NULL column becomes a null field rather than an empty string.
              String eventInfoId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
              String taskIdList = cursor.isNull(taskIdListIndex) ? null : cursor.getString(taskIdListIndex);
              String claimedRewardList = cursor.isNull(claimedRewardListIndex) ? null : cursor.getString(claimedRewardListIndex);
              eventInfos.add(new EventInfoEntity(eventInfoId, taskIdList, claimedRewardList));
            }
            // Marked successful only after every row is read; endTransaction in the outer finally
            // commits only in that case and rolls back otherwise.
            eventInfoDao.database.setTransactionSuccessful();
          } finally {
            cursor.close();
            // The query goes back to Room's pool here and must not be used afterwards.
            eventQuery.release();
          }
        } finally {
          eventInfoDao.database.endTransaction();
        }

        // First event module whose task list contains the finished task
        String eventId = null;
        eventSearch:
        for (EventInfoEntity eventInfo : eventInfos) {
          for (Object taskId : eventInfo.getTaskIdList()) {
            // Intrinsics.areEqual treats two nulls as equal and one null as unequal, so a null id
            // does not throw here.
            if (Intrinsics.areEqual((String)taskId, id)) {
              eventId = eventInfo.id;
              break eventSearch;
            }
          }
        }

        // Set before the theme search, which overwrites it when no event matched.
        activity.extraId = eventId;
        // An event match wins even if a theme also lists the same task.
        if (eventId == null) {
          ThemeInfoDaoImpl themeInfoDao = (ThemeInfoDaoImpl)AppDatabase.Companion.getInstance().themeInfoDao();
          RoomSQLiteQuery themeQuery = RoomSQLiteQuery.acquire("SELECT * FROM module_theme_info", 0);
          themeInfoDao.database.assertNotSuspendingTransaction();
          themeInfoDao.database.beginTransaction();
          ArrayList<ThemeInfoEntity> themeInfos;
          try {
            Cursor cursor = DBUtil.query(themeInfoDao.database, themeQuery, false);
            try {
              int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
              int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
              themeInfos = new ArrayList<>(cursor.getCount());
              while (cursor.moveToNext()) {
                String themeInfoId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String taskIdList = cursor.isNull(taskIdListIndex) ? null : cursor.getString(taskIdListIndex);
                themeInfos.add(new ThemeInfoEntity(themeInfoId, taskIdList));
              }
              themeInfoDao.database.setTransactionSuccessful();
            } finally {
              cursor.close();
              themeQuery.release();
            }
          } finally {
            themeInfoDao.database.endTransaction();
          }

          // First theme module whose task list contains the finished task
          String themeId = null;
          themeSearch:
          for (ThemeInfoEntity themeInfo : themeInfos) {
            for (Object taskId : themeInfo.getTaskIdList()) {
              if (((String)taskId).equals(id)) {
                themeId = themeInfo.id;
                break themeSearch;
              }
            }
          }

          activity.extraId = themeId;
          // With no event and no theme match, extraId ends null and nothing is emitted.
          if (themeId != null) {
            emitter.onNext(new String[]{ "1", themeId });
          }
          return;
        }
        // A "0" prefix marks an event id and a "1" prefix a theme id, so the subscriber can tell
        // them apart.
        emitter.onNext(new String[]{ "0", eventId });
        return;
      }
      default : {
        Badge badge = (Badge)target;
        BadgeResource resource = (BadgeResource)argument;

        // Execute states without duplicate ids, first occurrence wins
        List states = DatabaseHolder.getExecuteStates();
        // HashSet.add returns false for an id already seen, so only the first state per id is
        // kept: ids a, b, a keep the first a and b.
        HashSet<Object> stateIds = new HashSet<>();
        ArrayList<ExecuteState> uniqueStates = new ArrayList<>();
        for (Object item : (ArrayList)states) {
          if (stateIds.add(((ExecuteState)item).id)) {
            uniqueStates.add((ExecuteState)item);
          }
        }

        // Jigsaw states are deduplicated the same way, but below they are only checked for
        // presence.
        Iterable jigsawStates = JigsawExecuteStates.getAll();
        HashSet<Object> jigsawStateIds = new HashSet<>();
        ArrayList<ExecuteState> uniqueJigsawStates = new ArrayList<>();
        for (Object item : jigsawStates) {
          if (jigsawStateIds.add(((ExecuteState)item).id)) {
            uniqueJigsawStates.add((ExecuteState)item);
          }
        }

        for (PaintingTaskBrief brief : badge.getResList()) {
          // These defaults stay for a brief with no matching state: None, zero time, zero percent.
          ExecuteStatus status = ExecuteStatus.None;
          long lastUpdateTime = 0L;
          int percentage = 0;
          if (!brief.isJigsaw()) {
            ExecuteState matched = null;
            for (ExecuteState state : uniqueStates) {
              if (Intrinsics.areEqual(state.id, brief.getId())) {
                matched = state;
                break;
              }
            }
            if (matched != null) {
              // valueOf throws IllegalArgumentException if the stored text is not an ExecuteStatus
              // constant name.
              status = ExecuteStatus.valueOf(matched.status);
              lastUpdateTime = matched.lastUpdateTime;
              if (status == ExecuteStatus.Processing && matched.progress.length() > 0) {
                // The percentage is the number of comma-separated progress entries over
                // totalCount. For example, 150 entries of 200 give 75.
                List parts = StringsKt.split(matched.progress, new String[]{ "," }, false, 0);
                // Skips a zero total, which would divide by zero, and more entries than the total,
                // which would exceed 100.
                if (matched.totalCount > 0 && parts.size() <= matched.totalCount) {
                  percentage = parts.size() * 100 / matched.totalCount;
                  // A started task always shows some progress
                  if (percentage == 0) {
                    percentage = 1;
                  }
                }
              }
            }
          } else {
            // Jigsaw briefs keep the default values; a stored jigsaw state for one throws instead.
            for (ExecuteState state : uniqueJigsawStates) {
              if (Intrinsics.areEqual(state.id, brief.getId())) {
                throw new RuntimeException("Should not be here");
              }
            }
          }

          // Jigsaw fields are reset for every brief, whichever branch ran.
          brief.setJigsawPiecesResId(0);
          brief.setJigsawIsRotate(false);
          brief.setJigsawIsLandscape(false);
          brief.setExecuteStatus(status);
          brief.setLastUpdateTime(lastUpdateTime);
          brief.setPercentage(percentage);
          // Looked up again for each brief of the same badge.
          BadgeInfo badgeInfo = DatabaseHolder.getBadgeInfo(badge.getId());
          if (badgeInfo != null) {
            switch (status) {
              case Done:
                DatabaseHolder.markTaskDone(badgeInfo, brief.getId());
                // The continue statements skip the crash report, so it runs only when no badge
                // info exists.
                continue;
              case Processing:
                DatabaseHolder.markTaskProcessing(badgeInfo, brief.getId());
                continue;
              default:
                continue;
            }
          }

          // Reported once per brief without badge info; the loop goes on and the badge is still
          // emitted.
          CrashReporter.report(new RuntimeException(LogText.concat(LogText.start("BadgeResource "), resource.name, ", cannot find badgeInfo in db")));
        }

        // The resource is linked to the refreshed badge before subscribers receive it.
        resource.badge = badge;
        emitter.onNext(badge);
        return;
      }
    }
  }
}
