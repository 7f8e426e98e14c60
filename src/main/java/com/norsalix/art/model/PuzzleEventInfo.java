/*
 * Holds a puzzle event's poster id and the image URLs of its event screen, on top of the common
 * event data of TaskEventInfo. The kind reported to the parent is "puzzle", and
 * getPuzzleEventSaveInfo hands out the parent's save info. isFinishedAllTasks reads that save info
 * but leaves the poster out of the count, so finishing the pieces alone completes the event.
 * Companion.getEvent looks a stored event up by key through EventData and builds it as this class.
 */
package com.norsalix.art.model;

import com.ixvonix.lib.EventData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A puzzle event as the server sends it: its pictures, the poster they make up and the art of its
 * screen (URLs). It is read by key from the device once PaintingTaskRepository fetched it.
 */
public class PuzzleEventInfo extends TaskEventInfo {
    /**
     * Task id of the poster, which isFinishedAllTasks leaves out of the tasks that must be
     * finished.
     */
    @Nullable
    public String posterId;
    @Nullable
    public String puzzleBg;
    @Nullable
    public String puzzleBgArea;
    @Nullable
    public String puzzleBgAreaSquare;
    @Nullable
    public String puzzleBgAreaWallpaper;
    @Nullable
    public String puzzleColorButton;
    @Nullable
    public String puzzleColorButtonUnable;
    @Nullable
    public String puzzleImgBorderOverall;
    @Nullable
    public String puzzleImgDesc;
    @Nullable
    public String puzzleImgTitleDate;
    @Nullable
    public String puzzleMaskLeft1;
    @Nullable
    public String puzzleMaskLeft2;
    @Nullable
    public String puzzleMaskLeft3;
    @Nullable
    public String puzzleMaskRight1;
    @Nullable
    public String puzzleMaskRight2;
    @Nullable
    public String puzzleMaskRight3;
    @Nullable
    public String puzzleTopBg;
    @Nullable
    public String puzzleUnlockLeft1;
    @Nullable
    public String puzzleUnlockLeft2;
    @Nullable
    public String puzzleUnlockLeft3;
    @Nullable
    public String puzzleUnlockRight1;
    @Nullable
    public String puzzleUnlockRight2;

    @NotNull
    @Override
    protected String kind() {
        return "puzzle";
    }

    @NotNull
    public SaveInfo getPuzzleEventSaveInfo() {
        // Public access to the parent's save info, which carries the task id list and finished id
        // set that isFinishedAllTasks compares.
        return saveInfo();
    }

    @Nullable
    public String getPosterId() {
        return posterId;
    }

    /** The pieces are all done once every picture but the poster (what they unlock) is finished. */
    @Override
    public boolean isFinishedAllTasks() {
        // Works on a copy so that dropping the poster never changes the saved task list itself.
        List<String> ids = new ArrayList<>(saveInfo().taskIdList);
        // Removes only the first occurrence; a posterId that is null or absent from the list
        // leaves it unchanged. Example: tasks [a, b, P] with posterId P leave [a, b].
        ids.remove(posterId);
        // An empty remainder (no tasks yet, or only the poster) gives false, because containsAll
        // on an empty list would be true. With [a, b] left and a and b finished, this is true even
        // while P is unfinished.
        return !ids.isEmpty() && saveInfo().finishedTaskIdSet.containsAll(ids);
    }

    @Nullable
    public String getPuzzleBg() {
        return puzzleBg;
    }

    @Nullable
    public String getPuzzleBgArea() {
        return puzzleBgArea;
    }

    @Nullable
    public String getPuzzleBgAreaSquare() {
        return puzzleBgAreaSquare;
    }

    @Nullable
    public String getPuzzleBgAreaWallpaper() {
        return puzzleBgAreaWallpaper;
    }

    @Nullable
    public String getPuzzleColorButton() {
        return puzzleColorButton;
    }

    @Nullable
    public String getPuzzleColorButtonUnable() {
        return puzzleColorButtonUnable;
    }

    @Nullable
    public String getPuzzleImgBorderOverall() {
        return puzzleImgBorderOverall;
    }

    @Nullable
    public String getPuzzleImgDesc() {
        return puzzleImgDesc;
    }

    @Nullable
    public String getPuzzleImgTitleDate() {
        return puzzleImgTitleDate;
    }

    @Nullable
    public String getPuzzleMaskLeft1() {
        return puzzleMaskLeft1;
    }

    @Nullable
    public String getPuzzleMaskLeft2() {
        return puzzleMaskLeft2;
    }

    @Nullable
    public String getPuzzleMaskLeft3() {
        return puzzleMaskLeft3;
    }

    @Nullable
    public String getPuzzleMaskRight1() {
        return puzzleMaskRight1;
    }

    @Nullable
    public String getPuzzleMaskRight2() {
        return puzzleMaskRight2;
    }

    @Nullable
    public String getPuzzleMaskRight3() {
        return puzzleMaskRight3;
    }

    @Nullable
    public String getPuzzleTopBg() {
        return puzzleTopBg;
    }

    @Nullable
    public String getPuzzleUnlockLeft1() {
        return puzzleUnlockLeft1;
    }

    @Nullable
    public String getPuzzleUnlockLeft2() {
        return puzzleUnlockLeft2;
    }

    @Nullable
    public String getPuzzleUnlockLeft3() {
        return puzzleUnlockLeft3;
    }

    @Nullable
    public String getPuzzleUnlockRight1() {
        return puzzleUnlockRight1;
    }

    @Nullable
    public String getPuzzleUnlockRight2() {
        return puzzleUnlockRight2;
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the events stored on the device. */
    public static final class Companion {
        private Companion() {
        }

        /** The event of this key as last fetched, or null when none is stored. */
        @Nullable
        public static PuzzleEventInfo getEvent(@NotNull String key) {
            // Passing the class lets EventData build the stored entry as a PuzzleEventInfo with
            // its puzzle fields.
            return EventData.getEvent(key, PuzzleEventInfo.class);
        }
    }
}
