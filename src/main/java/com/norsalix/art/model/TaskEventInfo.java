package com.norsalix.art.model;

import com.ixvonix.lib.EventData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * What picture events (badge, puzzle) share: the event key, its pictures (resList) and what the
 * user did in it (finished pictures, first picture unlocked, guide shown), stored on the device
 * (EventData) under the event kind and key.
 */
public abstract class TaskEventInfo {
    @NotNull
    public String id = "";
    /** An event the developer screen opened for testing: no ad gates. */
    public boolean debugging;
    @NotNull
    public List<PaintingTaskBrief> resList = new ArrayList<>();

    private transient SaveInfo saveInfo;

    /** What the user did in one event. */
    public static class SaveInfo {
        @NotNull
        public Set<String> finishedTaskIdSet = new LinkedHashSet<>();
        @NotNull
        public List<String> taskIdList = new ArrayList<>();
        public boolean unlockFirstPic;
        public boolean shownGuideDialog;

        @NotNull
        public Set<String> getFinishedTaskIdSet() {
            return finishedTaskIdSet;
        }

        public boolean getUnlockFirstPic() {
            return unlockFirstPic;
        }

        public boolean getShownGuideDialog() {
            return shownGuideDialog;
        }
    }

    /** The kind of event, part of the key its save info is stored under. */
    @NotNull
    protected abstract String kind();

    @NotNull
    public String getId() {
        return id;
    }

    public boolean isDebugging() {
        return debugging;
    }

    @NotNull
    public List<PaintingTaskBrief> getResList() {
        return resList;
    }

    private String saveKey() {
        return kind() + "_event_save_" + id;
    }

    /** The stored save info of this event; a new one when none is stored. */
    @NotNull
    protected SaveInfo saveInfo() {
        if (saveInfo == null) {
            saveInfo = EventData.read(saveKey(), SaveInfo.class);
            if (saveInfo == null) {
                saveInfo = new SaveInfo();
            }
        }
        return saveInfo;
    }

    private void save() {
        EventData.write(saveKey(), saveInfo());
    }

    public void recordTaskDone(@NotNull String taskId) {
        saveInfo().finishedTaskIdSet.add(taskId);
        save();
    }

    public void recordUnlockFirstPic() {
        saveInfo().unlockFirstPic = true;
        save();
    }

    public void recordShownGuideDialog() {
        saveInfo().shownGuideDialog = true;
        save();
    }

    public void updateTaskIdList(@NotNull List<String> ids) {
        saveInfo().taskIdList = new ArrayList<>(ids);
        save();
    }

    /**
     * True once every picture of the event is finished; an event whose list is not known yet is
     * not finished.
     */
    public boolean isFinishedAllTasks() {
        SaveInfo info = saveInfo();
        return !info.taskIdList.isEmpty() && info.finishedTaskIdSet.containsAll(info.taskIdList);
    }
}
