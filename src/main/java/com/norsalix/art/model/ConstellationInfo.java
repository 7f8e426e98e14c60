package com.norsalix.art.model;

import com.ixvonix.lib.Constellation;
import com.ixvonix.lib.EventData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The constellations event's progress, kept on the device (EventData, key "constellation_info"):
 * the stars held, the constellations redeemed (each unlocks the task card of its slot), the task
 * ids and the finished ones, and the event's window. A draw costs 400 stars.
 */
public final class ConstellationInfo {
    public static final int DRAW_STAR_COUNT = 400;
    private static final String KEY = "constellation_info";

    public int starCount;
    @NotNull
    public List<Integer> redeemedList = new ArrayList<>();
    @NotNull
    public List<String> taskIdList = new ArrayList<>();
    @NotNull
    public List<String> finishedTaskIdList = new ArrayList<>();
    /** Seconds since 1970; null leaves that side of the window open. */
    @Nullable
    public Long startAt;
    @Nullable
    public Long endAt;

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the one stored event state. */
    public static final class Companion {
        private static ConstellationInfo info;

        private Companion() {
        }

        @NotNull
        public static synchronized ConstellationInfo getConstellationInfo() {
            if (info == null) {
                info = EventData.read(KEY, ConstellationInfo.class);
                if (info == null) {
                    info = new ConstellationInfo();
                }
            }
            return info;
        }
    }

    private void save() {
        EventData.write(KEY, this);
    }

    public boolean hasEnoughStar(int count) {
        return starCount >= count;
    }

    public void addStars(int count) {
        starCount += count;
        save();
    }

    public boolean isRedeemed(@NotNull Constellation constellation) {
        return redeemedList.contains(constellation.ordinal());
    }

    public boolean isAllRedeemed() {
        return redeemedList.size() >= Constellation.values().length;
    }

    /** Redeems a constellation, paying a draw's stars from the ones held (never below zero). */
    public void redeem(@NotNull Constellation constellation) {
        if (!isRedeemed(constellation)) {
            redeemedList.add(constellation.ordinal());
            starCount = Math.max(0, starCount - DRAW_STAR_COUNT);
            save();
        }
    }

    public boolean isInInterval() {
        long now = System.currentTimeMillis() / 1000;
        return (startAt == null || now >= startAt) && (endAt == null || now <= endAt);
    }

    public void updateTaskIdList(@NotNull List<String> ids) {
        taskIdList = new ArrayList<>(ids);
        save();
    }

    /** Records a finished task of the event; false when it is not the event's or was recorded. */
    public boolean recordTaskFinished(@NotNull String taskId) {
        if (!taskIdList.contains(taskId) || finishedTaskIdList.contains(taskId)) {
            return false;
        }
        finishedTaskIdList.add(taskId);
        save();
        return true;
    }

    /** True once every task of the event is finished; an event whose tasks are not known yet is not. */
    public boolean isAllFinished() {
        return !taskIdList.isEmpty() && finishedTaskIdList.containsAll(taskIdList);
    }
}
