/*
 * Handles the result of an asynchronous lookup of collected task ids for a paged list of painting
 * task briefs shown in ThemeDetailActivity. On success, each brief's collect flag is set to 1 when
 * its id is in the returned set and to 0 otherwise, and the list then goes to the adapter through
 * updateOriginList. On error, the list goes to the adapter unchanged. Both paths do nothing once
 * the activity is destroyed, post a runnable to the task list and end with showLoadedState.
 */
package com.norsalix.art.activity;

import android.view.View;

import androidx.paging.PagedList;

import com.ixvonix.lib.AsyncLoader;
import com.ixvonix.lib.DispatchRunnable6;
import com.ixvonix.lib.SwitchRunnable;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PagedCollectLoadCallback implements AsyncLoader.LoadCallback {
   public final ThemeDetailActivity activity;
   public final PagedList<PaintingTaskBrief> tasks;

   public PagedCollectLoadCallback(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> tasks) {
      this.activity = activity;
      this.tasks = tasks;
   }

   @Override
   public final void onError(@NotNull Throwable e) {
      if (activity.isDestroyed()) {
         return;
      }
      activity.paintingTaskAdapter.updateOriginList(tasks);
      View taskList = activity.rvTaskList;
      taskList.post(new DispatchRunnable6(activity, 11));
      activity.showLoadedState();
   }

   @Override
   public final void onSuccess(Object result) {
      // The loader result is cast to a Set of task ids, so a result of any other type fails here
      // with ClassCastException.
      Set collected = (Set) result;
      if (!activity.isDestroyed()) {
         for (PaintingTaskBrief brief : tasks) {
            if (collected.contains(brief.getId())) {
               brief.setCollect(1);
            } else {
               brief.setCollect(0);
            }
         }
         activity.paintingTaskAdapter.updateOriginList(tasks);
         View taskList = activity.rvTaskList;
         taskList.post(new SwitchRunnable(activity, 14));
         activity.showLoadedState();
      }
   }
}
