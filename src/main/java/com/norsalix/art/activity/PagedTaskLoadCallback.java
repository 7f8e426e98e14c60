/*
 * Handles the same collected-id lookup for a paged list of task briefs, but hands the list to the
 * adapter with submitList. On success, each brief's collect flag is set to 1 when its id is in the
 * returned set and to 0 otherwise. On error, the list is submitted unchanged. Nothing runs once
 * the activity is destroyed, and both paths end with showLoadedState. For a staggered layout whose
 * last item matches the activity's pendingTaskId, the id is cleared and a runnable is posted 20 ms
 * later on the main looper.
 */
package com.norsalix.art.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.PagedList;

import com.ixvonix.lib.AsyncLoader;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.DispatchRunnable6;
import com.ixvonix.lib.SwitchRunnable;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PagedTaskLoadCallback implements AsyncLoader.LoadCallback {
   public final ThemeDetailActivity activity;
   public final PagedList<PaintingTaskBrief> tasks;

   public PagedTaskLoadCallback(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> tasks) {
      this.activity = activity;
      this.tasks = tasks;
   }

   @Override
   public final void onError(@NotNull Throwable e) {
      if (activity.isDestroyed()) {
         return;
      }
      activity.paintingTaskAdapter.submitList(tasks);
      if (activity.paintingTaskAdapter.isStaggeredLayout()) {
         PaintingTaskBrief last = CollectionsKt.lastOrNull(tasks);
         // A null brief and a null pendingTaskId also compare equal here, so an empty list with no
         // pending task still posts the runnable. Clearing the id means the runnable is posted
         // once per launched task, not on every later list update.
         if (Objects.equals(last != null ? last.getId() : null, activity.pendingTaskId)) {
            activity.pendingTaskId = null;
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable6(activity, 11), 20L);
         }
      }
      activity.showLoadedState();
   }

   @Override
   public final void onSuccess(Object result) {
      Set collected = (Set) result;
      if (!activity.isDestroyed()) {
         for (PaintingTaskBrief brief : tasks) {
            if (collected.contains(brief.getId())) {
               brief.setCollect(1);
            } else {
               brief.setCollect(0);
            }
         }
         activity.paintingTaskAdapter.submitList(tasks);
         if (activity.paintingTaskAdapter.isStaggeredLayout()) {
            PaintingTaskBrief last = CollectionsKt.lastOrNull(tasks);
            if (Objects.equals(last != null ? last.getId() : null, activity.pendingTaskId)) {
               activity.pendingTaskId = null;
               new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(activity, 14), 20L);
            }
         }
         activity.showLoadedState();
      }
   }
}
