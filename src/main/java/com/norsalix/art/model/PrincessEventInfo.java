package com.norsalix.art.model;

import com.ixvonix.lib.EventData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The princess event's progress, kept on the device (EventData, key "princess_event_info"): the
 * hearts collected, the event's task ids, the ones unlocked and the ones finished (each finished
 * task earns hearts once). A task costs 300 hearts.
 */
public final class PrincessEventInfo {
    public static final int UNLOCK_HEART_COUNT = 300;
    private static final String KEY = "princess_event_info";

    public int heartCount;
    @NotNull
    public List<String> taskIdList = new ArrayList<>();
    @NotNull
    public List<String> unlockedTaskIdList = new ArrayList<>();
    @NotNull
    public List<String> finishedTaskIdList = new ArrayList<>();

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the one stored event state. */
    public static final class Companion {
        private PrincessEventInfo info;

        private Companion() {
        }

        @NotNull
        public synchronized PrincessEventInfo getPrincessEventInfo() {
            if (info == null) {
                info = EventData.read(KEY, PrincessEventInfo.class);
                if (info == null) {
                    info = new PrincessEventInfo();
                }
            }
            return info;
        }
    }

    private void save() {
        EventData.write(KEY, this);
    }

    public int getHeartCount() {
        return heartCount;
    }

    @NotNull
    public List<String> getUnlockedTaskIdList() {
        return unlockedTaskIdList;
    }

    /** True once every task of the event is unlocked; an event whose tasks are not known yet is not. */
    public boolean isAllUnlocked() {
        return !taskIdList.isEmpty() && unlockedTaskIdList.containsAll(taskIdList);
    }

    /** The event's tasks as the list delivered them. */
    public void updateTaskIdList(@NotNull List<String> ids) {
        taskIdList = new ArrayList<>(ids);
        save();
    }

    /** Records a finished task; false when it was recorded before. */
    public boolean recordTaskFinished(@NotNull String taskId) {
        if (finishedTaskIdList.contains(taskId)) {
            return false;
        }
        finishedTaskIdList.add(taskId);
        save();
        return true;
    }

    public void addHearts(int count) {
        heartCount += count;
        save();
    }

    /** Spends 300 hearts on the task; false (nothing spent) when hearts are short or it is unlocked. */
    public boolean unlockTask(@NotNull String taskId) {
        if (heartCount < UNLOCK_HEART_COUNT || unlockedTaskIdList.contains(taskId)) {
            return false;
        }
        heartCount -= UNLOCK_HEART_COUNT;
        unlockedTaskIdList.add(taskId);
        save();
        return true;
    }

    /** The bundle purchase: every task of the event is unlocked. */
    public void unlockAll() {
        for (String id : taskIdList) {
            if (!unlockedTaskIdList.contains(id)) {
                unlockedTaskIdList.add(id);
            }
        }
        save();
    }
}
