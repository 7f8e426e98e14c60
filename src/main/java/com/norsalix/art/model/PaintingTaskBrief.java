package com.norsalix.art.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One painting task as the lists show it, read from the server's JSON (field names as the server
 * sends them): what to show (previews, titles, badges, labels), how it unlocks (price, blind,
 * rare) and, filled in on the device, its execute status, progress and collect flag.
 */
public class PaintingTaskBrief implements Serializable {
    public static final int TASK_TYPE_NORMAL = 0;
    public static final int TASK_TYPE_ANIM = 1;
    public static final int TASK_TYPE_JIGSAW = 2;
    public static final int TASK_TYPE_WALLPAPER = 3;

    /** Designer of a task, shown on module pages. */
    public static class Designer implements Serializable {
        @Nullable
        public String name;
        @Nullable
        public String avatar;
        @Nullable
        public String info;
    }

    @NotNull
    public String id = "";
    @Nullable
    public String title;
    @Nullable
    public String description;
    @Nullable
    public Designer designer;
    @Nullable
    public String socialUrl;
    @Nullable
    public String preview;
    @Nullable
    public String previewFinish;
    @Nullable
    public String gifPreview;
    @Nullable
    public String videoPreview;
    @Nullable
    public String music;
    @Nullable
    public String badgeUrl;
    @Nullable
    public String dailyBadgeLightUrl;
    @Nullable
    public String dailyBadgeDarkUrl;
    @Nullable
    public String dailyBadgeTitle;
    @Nullable
    public String referenceBadgeKey;
    /** App-transfer entrance rows (task types 5 and 6): their picture and the link they open. */
    @Nullable
    public String transferImg;
    @Nullable
    public String transferUrl;
    /** Day of a daily task, "yyyy-MM-dd". */
    @Nullable
    public String date;
    /** Day of a daily task in seconds since the epoch. */
    public long dailyTime;
    public int dailyTag;
    public int taskType;
    public int subScript;
    public int diamondPrice;
    public int likes;
    public int blind;
    public int block;
    public int collect;
    public boolean isUgc;
    public boolean ugcLiked;
    public boolean ugcOwn;
    public boolean isNew;
    public boolean isRare;
    public boolean isEnable = true;
    public boolean showVideoLabel;
    @Nullable
    public String moduleKey;
    @Nullable
    public String themeKey;
    @Nullable
    public String themeName;
    @Nullable
    public String themeBrief;
    @Nullable
    public String themePreview;
    /** Category keys the task belongs to, such as "Halloween". */
    @Nullable
    public String[] tags;

    // Filled in on the device.
    @Nullable
    public ExecuteStatus executeStatus = ExecuteStatus.None;
    public long lastUpdateTime;
    public int percentage;
    public boolean flipped;
    public boolean lightBadge;
    public boolean unlockDailyBadge;
    public int jigsawPiecesResId;
    public boolean jigsawIsRotate;
    public boolean jigsawIsLandscape;

    public PaintingTaskBrief() {
    }

    public PaintingTaskBrief(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isAnimTask() {
        return taskType == TASK_TYPE_ANIM;
    }

    public boolean isJigsaw() {
        return taskType == TASK_TYPE_JIGSAW;
    }

    public boolean isWallPaper() {
        return taskType == TASK_TYPE_WALLPAPER;
    }

    public boolean isBlind() {
        return blind != 0;
    }

    public boolean isRare() {
        return isRare;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isUgc() {
        return isUgc;
    }

    public boolean hasVideoPreview() {
        return videoPreview != null && !videoPreview.isEmpty();
    }

    /**
     * True when the task carries this category key (compared without case).
     */
    public boolean isCertainTask(@NotNull String key) {
        if (tags == null) {
            return false;
        }
        for (String tag : tags) {
            if (key.equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The preview to load: the finished picture when asked for and known, else the outline; the
     * thumbnail form adds the server's size suffix.
     */
    @Nullable
    public String getPreview(boolean finished, boolean thumbnail) {
        String url = finished && previewFinish != null ? previewFinish : preview;
        if (url == null || !thumbnail) {
            return url;
        }
        return url + "?thumbnail=1";
    }

    @Nullable
    public String getPreviewFinish() {
        return previewFinish;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    public long getDailyTime() {
        return dailyTime;
    }

    private int datePart(int field) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(dailyTime * 1000L);
        return calendar.get(field);
    }

    @NotNull
    public String getDateYear() {
        return String.valueOf(datePart(Calendar.YEAR));
    }

    @NotNull
    public String getDateMonth() {
        return String.format(Locale.US, "%02d", datePart(Calendar.MONTH) + 1);
    }

    @NotNull
    public String getDateDay() {
        return String.format(Locale.US, "%02d", datePart(Calendar.DAY_OF_MONTH));
    }

    /** True for a daily badge task: one that comes with a daily badge picture. */
    public boolean isDailyBadgeTask() {
        return dailyBadgeLightUrl != null || dailyBadgeDarkUrl != null;
    }

    /** True when the task's day (dailyTime) is today or earlier, by the device's clock. */
    public boolean beforeOrToday() {
        Calendar endOfToday = Calendar.getInstance(Locale.US);
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        endOfToday.set(Calendar.SECOND, 59);
        endOfToday.set(Calendar.MILLISECOND, 999);
        return dailyTime * 1000L <= endOfToday.getTimeInMillis();
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public int getLikes() {
        return likes;
    }

    public boolean getUgcLiked() {
        return ugcLiked;
    }

    public boolean getUgcOwn() {
        return ugcOwn;
    }

    public int getSubScript() {
        return subScript;
    }

    @Nullable
    public String getDailyBadgeLightUrl() {
        return dailyBadgeLightUrl;
    }

    @Nullable
    public String getDailyBadgeDarkUrl() {
        return dailyBadgeDarkUrl;
    }

    @Nullable
    public String getDailyBadgeTitle() {
        return dailyBadgeTitle;
    }

    @Nullable
    public String getReferenceBadgeKey() {
        return referenceBadgeKey;
    }

    /** 1 when the user collected the task, else 0. */
    public int isCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    @Nullable
    public ExecuteStatus getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(@Nullable ExecuteStatus executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public boolean getFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public boolean isLightBadge() {
        return lightBadge;
    }

    public void setLightBadge(boolean lightBadge) {
        this.lightBadge = lightBadge;
    }

    public boolean isUnlockDailyBadge() {
        return unlockDailyBadge;
    }

    public void setUnlockDailyBadge(boolean unlockDailyBadge) {
        this.unlockDailyBadge = unlockDailyBadge;
    }

    public int getJigsawPiecesResId() {
        return jigsawPiecesResId;
    }

    public void setJigsawPiecesResId(int jigsawPiecesResId) {
        this.jigsawPiecesResId = jigsawPiecesResId;
    }

    public boolean getJigsawIsRotate() {
        return jigsawIsRotate;
    }

    public void setJigsawIsRotate(boolean jigsawIsRotate) {
        this.jigsawIsRotate = jigsawIsRotate;
    }

    public boolean getJigsawIsLandscape() {
        return jigsawIsLandscape;
    }

    public void setJigsawIsLandscape(boolean jigsawIsLandscape) {
        this.jigsawIsLandscape = jigsawIsLandscape;
    }

    /**
     * Same task with the same shown state, so a list item need not be redrawn.
     */
    public boolean isSame(@NotNull PaintingTaskBrief other) {
        return id.equals(other.id) && executeStatus == other.executeStatus && percentage == other.percentage
                && collect == other.collect && lastUpdateTime == other.lastUpdateTime;
    }

    @NotNull
    @Override
    public String toString() {
        return "PaintingTaskBrief(id=" + id + ", taskType=" + taskType + ", executeStatus=" + executeStatus + ")";
    }
}
