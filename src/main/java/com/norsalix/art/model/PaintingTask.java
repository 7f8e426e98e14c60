package com.norsalix.art.model;

import android.content.Context;

import com.ixvonix.lib.ContentPaths;
import com.ixvonix.lib.DatabaseHolder;
import com.norsalix.art.database.entity.ExecuteState;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A painting task opened for painting: its size, its sections and which of them are painted, and
 * its execute status, which is stored in the app database whenever it changes. The static helpers
 * give the paths of a task's files in its content folder.
 */
public class PaintingTask {
    /** Whether the section info of the task has been read. */
    public enum Status {
        LOADING,
        READY,
        ERROR
    }

    /** One section of the picture: the pixels of one palette number, painted together. */
    public static final class Section {
        public final int paletteNumber;

        public Section(int paletteNumber) {
            this.paletteNumber = paletteNumber;
        }
    }

    /** Told when the painted sections of a task change. */
    public interface ExecuteStatusChangedCallback {
        void onExecutedStatusChanged(@NotNull PaintingTask task);
    }

    @NotNull
    public final String id;
    /** 0 a picture, 1 an animated task. */
    public int type;
    public int width;
    public int height;
    public int sectionCount;
    @NotNull
    public final List<Integer> executedSectionList = new ArrayList<>();
    @NotNull
    public final Set<Integer> sectionGroupSet = new LinkedHashSet<>();
    @NotNull
    public Status sectionInfoStatus = Status.LOADING;
    public boolean isJigsaw;
    @NotNull
    public ExecuteStatus executeStatus = ExecuteStatus.None;
    public long lastUpdateTime;
    @Nullable
    public ExecuteStatusChangedCallback executeStatusChangedCallback;
    /** Side of the square pixel grid; 0 until the section info is read (into these fields). */
    public int pixelLength;
    /** Palette (section) number of each pixel, row by row, once the section info is read. */
    @Nullable
    public int[] pixelPalettes;
    /** Which pixels are painted, row by row, like pixelPalettes. */
    @Nullable
    public boolean[] executedPixels;
    private final Random random = new Random();
    private static final Executor SAVER = Executors.newSingleThreadExecutor();

    public PaintingTask(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getExecutedSectionCount() {
        return executedSectionList.size();
    }

    @NotNull
    public ExecuteStatus getExecuteStatus() {
        return executeStatus;
    }

    @Nullable
    public ExecuteStatusChangedCallback getExecuteStatusChangedCallback() {
        return executeStatusChangedCallback;
    }

    /**
     * Sets the status and stores it with the painted sections; call off the main thread.
     */
    public void setExecuteStatus(@NotNull ExecuteStatus executeStatus) {
        this.executeStatus = executeStatus;
        save();
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Records a painted section (once) and moves a task that was not started to Processing.
     */
    public void addExecutedSection(int section) {
        if (!executedSectionList.contains(section)) {
            executedSectionList.add(section);
        }
        if (executeStatus == ExecuteStatus.None) {
            executeStatus = ExecuteStatus.Processing;
        }
    }

    /** A section not yet painted, picked at random; null when all are painted. */
    @Nullable
    public Section randomlySelectUnexecutedSection() {
        List<Integer> open = new ArrayList<>();
        for (int i = 0; i < sectionCount; i++) {
            if (!executedSectionList.contains(i)) {
                open.add(i);
            }
        }
        return open.isEmpty() ? null : new Section(open.get(random.nextInt(open.size())));
    }

    /**
     * Paints the pixel at (x, y) when it belongs to the given palette number; true if it was
     * painted now.
     */
    public boolean setPixelExecuted(int x, int y, int paletteNumber) {
        if (pixelPalettes == null || executedPixels == null || x < 0 || y < 0 || x >= pixelLength || y >= pixelLength) {
            return false;
        }
        int i = y * pixelLength + x;
        if (pixelPalettes[i] != paletteNumber || executedPixels[i]) {
            return false;
        }
        executedPixels[i] = true;
        return true;
    }

    /**
     * Records the section as painted (Done once all are) and stores the progress, the list of
     * painted sections, off the calling thread, so it may be called on the main thread.
     */
    public void savExecutedSectionTmpArtwork(@NotNull Section section) {
        addExecutedSection(section.paletteNumber);
        if (sectionCount > 0 && executedSectionList.size() >= sectionCount) {
            executeStatus = ExecuteStatus.Done;
        }
        lastUpdateTime = System.currentTimeMillis();
        ExecuteState state = toExecuteState();
        SAVER.execute(() -> DatabaseHolder.saveExecuteState(state));
    }

    /**
     * Done once every section is painted, else Processing when any is; stores the result.
     */
    public void checkExecuteStatus() {
        if (sectionCount > 0 && executedSectionList.size() >= sectionCount) {
            executeStatus = ExecuteStatus.Done;
        } else if (!executedSectionList.isEmpty()) {
            executeStatus = ExecuteStatus.Processing;
        }
        lastUpdateTime = System.currentTimeMillis();
        save();
    }

    private void save() {
        DatabaseHolder.saveExecuteState(toExecuteState());
    }

    private ExecuteState toExecuteState() {
        StringBuilder progress = new StringBuilder();
        for (Integer section : executedSectionList) {
            if (progress.length() > 0) {
                progress.append(',');
            }
            progress.append(section);
        }
        return new ExecuteState(id, executeStatus.name(), lastUpdateTime, progress.toString(), sectionCount);
    }

    /**
     * The task as last stored: its status, time and painted sections; a task never stored is new.
     */
    @NotNull
    public static PaintingTask load(@NotNull String id) {
        PaintingTask task = new PaintingTask(id);
        ExecuteState state = DatabaseHolder.getExecuteState(id);
        if (state != null) {
            task.executeStatus = ExecuteStatus.valueOf(state.status);
            task.lastUpdateTime = state.lastUpdateTime;
            task.sectionCount = state.totalCount;
            for (String part : state.progress.split(",")) {
                if (!part.trim().isEmpty()) {
                    task.executedSectionList.add(Integer.parseInt(part.trim()));
                }
            }
        }
        return task;
    }

    @NotNull
    public String getFinishedImagePath(@NotNull Context context) {
        return getFinishedImagePath(context, id);
    }

    private static String path(Context context, String taskId, String name) {
        return new File(ContentPaths.getTaskDir(context, taskId), name).getPath();
    }

    /** The downloaded content of the task. */
    @NotNull
    public static String getContentCryptPath(@NotNull Context context, @NotNull String taskId) {
        return path(context, taskId, "content.zip");
    }

    /** The outline picture. */
    @NotNull
    public static String getContourImagePath(@NotNull Context context, @NotNull String taskId) {
        return path(context, taskId, "contour");
    }

    /** The picture as painted so far, or null while nothing is painted. */
    @Nullable
    public static String getPreviewPath(@NotNull Context context, @NotNull String taskId) {
        String preview = path(context, taskId, "preview");
        return new File(preview).exists() ? preview : null;
    }

    /** The finished picture. */
    @NotNull
    public static String getFinishedImagePath(@NotNull Context context, @NotNull String taskId) {
        return path(context, taskId, "executed");
    }

    @NotNull
    public static String getAnimData(@NotNull Context context, @NotNull String taskId) {
        return path(context, taskId, "anim.json");
    }

    @NotNull
    public static String getAnimImagesFolder(@NotNull Context context, @NotNull String taskId) {
        return path(context, taskId, "anim_images");
    }

    /** The animated picture, or null when the task has none. */
    @Nullable
    public static String getAnimGif(@NotNull Context context, @NotNull String taskId) {
        String gif = path(context, taskId, "anim.gif");
        return new File(gif).exists() ? gif : null;
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion access to the path helpers. */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public static String getContentCryptPath(@NotNull Context context, @NotNull String taskId) {
            return PaintingTask.getContentCryptPath(context, taskId);
        }

        @NotNull
        public static String getContourImagePath(@NotNull Context context, @NotNull String taskId) {
            return PaintingTask.getContourImagePath(context, taskId);
        }

        @Nullable
        public static String getPreviewPath(@NotNull Context context, @NotNull String taskId) {
            return PaintingTask.getPreviewPath(context, taskId);
        }

        @Nullable
        public static String getAnimGif(@NotNull Context context, @NotNull String taskId) {
            return PaintingTask.getAnimGif(context, taskId);
        }

        @NotNull
        public static String getFinishedImagePath(@NotNull Context context, @NotNull String taskId) {
            return PaintingTask.getFinishedImagePath(context, taskId);
        }

        @NotNull
        public static String getAnimData(@NotNull Context context, @NotNull String taskId) {
            return PaintingTask.getAnimData(context, taskId);
        }

        @NotNull
        public static String getAnimImagesFolder(@NotNull Context context, @NotNull String taskId) {
            return PaintingTask.getAnimImagesFolder(context, taskId);
        }
    }
}
