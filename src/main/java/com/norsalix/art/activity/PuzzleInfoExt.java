package com.norsalix.art.activity;

import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.UnlockableTask;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Picks a picture of an event that is still locked, among the unlockable tasks known so far. */
public final class PuzzleInfoExt {
    private static final Random random = new Random();

    private PuzzleInfoExt() {
    }

    /** A random locked task, or null when every known task is unlocked. */
    public static PaintingTaskBrief getRandomLockedCommonEventPuzzle(EventItem event) {
        List<String> locked = new ArrayList<>();
        for (UnlockableTask task : PaintingTaskRepository.unlockTasks.values()) {
            if (!task.isUnlocked()) {
                locked.add(task.taskId);
            }
        }
        if (locked.isEmpty()) {
            return null;
        }
        return PuzzleRsdbUtils.getPuzzleInfo(locked.get(random.nextInt(locked.size())));
    }
}
