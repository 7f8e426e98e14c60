package com.ixvonix.lib;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static entry to the app database for the screens and jobs: typed task lists, execute states,
 * badge progress and claimed event rewards. Every call reads or writes the database, so it runs
 * off the main thread.
 */
public final class DatabaseHolder {
    @NotNull
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();

    private DatabaseHolder() {
    }

    /**
     * Result of an asynchronous database read.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(@NotNull Throwable e);
    }

    private static AppDao dao() {
        return AppDatabase.Companion.getInstance().appDao();
    }

    /**
     * Records the task in the list of this type (newest first) and stores its task info.
     */
    public static void updateTask(int type, @NotNull PaintingTaskBrief brief) {
        dao().addTask(brief.getId(), type, System.currentTimeMillis());
        AppDatabase.Companion.getInstance().taskInfoDao().insert(new TaskInfo(brief.getId(), brief.moduleKey,
                brief.dailyTag, brief.moduleKey != null ? 1 : 0, brief.isUgc ? 1 : 0));
    }

    /**
     * Ids of the tasks in the list of this type, newest first.
     */
    @NotNull
    public static Collection<String> getTaskIds(int type) {
        return dao().getTaskIds(type);
    }

    @Nullable
    public static ExecuteState getExecuteState(@NotNull String taskId) {
        return dao().getExecuteState(taskId);
    }

    /**
     * Every stored execute state, the most recently changed first.
     */
    @NotNull
    public static List<ExecuteState> getExecuteStates() {
        return dao().getExecuteStates();
    }

    @NotNull
    public static ArrayList<ExecuteState> queryByStatus(@NotNull ExecuteStatus status) {
        return new ArrayList<>(dao().getExecuteStatesByStatus(status.name()));
    }

    /**
     * Stores the state of a task, replacing the one before, and posts it to the state feed.
     */
    public static void saveExecuteState(@NotNull ExecuteState state) {
        dao().saveExecuteState(state);
        PaintingTaskRepository.runOnMain(() -> PaintingTaskRepository.stateHolder.liveData.setValue(state));
    }

    @Nullable
    public static BadgeInfo getBadgeInfo(@NotNull String badgeId) {
        return dao().getBadgeInfo(badgeId);
    }

    /**
     * Moves the task to the badge's finished set.
     */
    public static void markTaskDone(@NotNull BadgeInfo badgeInfo, @NotNull String taskId) {
        Set<String> done = badgeInfo.getDoneTaskSet();
        Set<String> processing = badgeInfo.getProcessingTaskSet();
        processing.remove(taskId);
        done.add(taskId);
        saveBadge(badgeInfo, done, processing);
    }

    /**
     * Adds the task to the badge's set of tasks being painted, unless it is finished already.
     */
    public static void markTaskProcessing(@NotNull BadgeInfo badgeInfo, @NotNull String taskId) {
        Set<String> done = badgeInfo.getDoneTaskSet();
        Set<String> processing = badgeInfo.getProcessingTaskSet();
        if (!done.contains(taskId)) {
            processing.add(taskId);
        }
        saveBadge(badgeInfo, done, processing);
    }

    private static void saveBadge(BadgeInfo badgeInfo, Set<String> done, Set<String> processing) {
        badgeInfo.doneTaskIds = String.join(", ", done);
        badgeInfo.processingTaskIds = String.join(", ", processing);
        dao().saveBadgeInfo(badgeInfo);
    }

    /**
     * Ids of the rewards already claimed in this event; empty when the event has no row.
     */
    @NotNull
    public static Set<String> getClaimedRewardSet(@NotNull String eventId) {
        EventInfoEntity entity = AppDatabase.Companion.getInstance().eventInfoDao().findById(eventId);
        return entity == null ? new LinkedHashSet<>() : new LinkedHashSet<>(entity.getClaimedRewardList());
    }
}
