/*
 * Tracks a time-boxed heart-collecting event and keeps it as JSON in preferences.
 * Companion.getMothersDayInfo() hands out one shared instance, which MothersDayInfoLoader builds
 * lazily on first use. The methods addHeart, recordShownGuideDialog, shownEntrance and updateDate
 * each rewrite the whole object through save(), while the plain setters change memory only.
 * Collecting is allowed while the clock is inside the start/end window and fewer than
 * TOTAL_HEART_COUNT hearts are held. The entrance check adds a config flag, a per-process static
 * cache and a once-per-day key on top of that rule.
 */
package com.norsalix.art.model;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.ixvonix.lib.PrefsHelper;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.ixvonix.lib.AdConfig2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class MothersDayInfo {

    public static final int TOTAL_HEART_COUNT = 15;

    @SerializedName("heartCount")
    private int heartCount;

    @SerializedName("shownGuideDialog")
    private boolean shownGuideDialog = false;

    @SerializedName("startAt")
    private Long startAt = null;

    @SerializedName("endAt")
    private Long endAt = null;
    /**
     * Month-and-day key that shownEntrance writes in the same month+1_day form that
     * isNeedToShowEntrance builds. A null value never equals a fresh key, so a state that has
     * never been shown counts as a new day.
     */
    @SerializedName("lastShowEntranceDate")
    private String lastShowEntranceDate;

    public final void addHeart() {
        // No cap is applied here, so a count past 15 is stored as is; isEnableCollecting is what
        // reports collecting as off from 15 on.
        heartCount++;
        save();
    }

    public final Long getEndAt() {
        return endAt;
    }

    public final int getHeartCount() {
        return heartCount;
    }

    public final String getLastShowEntranceDate() {
        return lastShowEntranceDate;
    }

    public final boolean getShownGuideDialog() {
        return shownGuideDialog;
    }

    public final Long getStartAt() {
        return startAt;
    }

    public final boolean isEnableCollecting() {
        return isInInterval() && !isHeartFinished();
    }

    public final boolean isHeartFinished() {
        //增加心到达总心数就判断为完成
        return heartCount >= TOTAL_HEART_COUNT;
    }

    public final boolean isInInterval() {
        // 安查看 startAt/endAt
        long current = Calendar.getInstance().getTimeInMillis() / 1000;
        long startAt = this.startAt != null ? this.startAt : 1683216000L;
        long endAt = this.endAt != null ? this.endAt : 1683993600L;
        return (startAt <= current && current <= endAt);
    }

    /**
     * The entrance shows only when AdConfig2.enableFestivalEvent is set and collecting is on. A cached showEntrance decides
     * first. Otherwise it shows once per calendar day, and only true is cached, so it then stays
     * shown while the static lives.
     */
    public final boolean isNeedToShowEntrance() {
        if (!AdConfig2.enableFestivalEvent) {
            return false;
        }
        if (!isEnableCollecting()) {
            return false;
        }
        // Companion.setShowEntrance can clear or replace this cache; setting it to null lets the
        // day check below run again.
        if (showEntrance != null) {
            return showEntrance != null ? showEntrance.booleanValue() : false;
        } else {
            //判断与上次是否同一天
            Calendar calendar = Calendar.getInstance();
            // Calendar field 2 is MONTH, counted from zero, hence the +1, and field 5 is
            // DAY_OF_MONTH. The key holds no year, so the same month and day in different years
            // compare equal.
            String currentLocalDate = (calendar.get(2) + 1) + "_" + calendar.get(5);
            boolean isDifferentDay = !Intrinsics.areEqual(this.lastShowEntranceDate, currentLocalDate);
            if (isDifferentDay) {
                // Only the in-memory cache is set here; lastShowEntranceDate stays unchanged until
                // shownEntrance records the day and saves it.
                showEntrance = true;
                return true;
            } else {
                return false;
            }
        }
    }

    public final void recordShownGuideDialog() {
        this.shownGuideDialog = true;
        save();
    }

    private final void save() {
        // Gson writes only instance fields and skips statics such as showEntrance and the lazy
        // holder, so the day cache never reaches storage.
        String jsonString = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(jsonString, "string");
        PrefsHelper.putString("prefMothersDayInfo", jsonString);
    }

    /**
     * The set methods do not call save(), so their changes survive a restart only if a saving
     * method runs afterwards.
     */
    public final void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    public final void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public final void setLastShowEntranceDate(String lastShowEntranceDate) {
        this.lastShowEntranceDate = lastShowEntranceDate;
    }

    public final void setShownGuideDialog(boolean shownGuideDialog) {
        this.shownGuideDialog = shownGuideDialog;
    }

    public final void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    public final void shownEntrance() {
        Calendar calendar = Calendar.getInstance();
        this.lastShowEntranceDate = (calendar.get(2) + 1) + "_" + calendar.get(5);
        save();
    }

    public final void updateDate(Long startAt, Long endAt) {
        this.startAt = startAt;
        this.endAt = endAt;
        save();
    }

    public MothersDayInfo(int heartCount, boolean shownGuideDialog, Long startAt, Long endAt, String lastShowEntranceDate) {
        this.heartCount = heartCount;
        this.shownGuideDialog = shownGuideDialog;
        this.startAt = startAt;
        this.endAt = endAt;
        this.lastShowEntranceDate = lastShowEntranceDate;
    }

    public MothersDayInfo(int heartCount, boolean shownGuideDialog, Long startAt, Long endAt, String lastShowEntranceDate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : heartCount, (mask & 2) != 0 ? false : shownGuideDialog, (mask & 4) != 0 ? null : startAt, (mask & 8) != 0 ? null : endAt, (mask & 16) != 0 ? null : lastShowEntranceDate);
    }

    public MothersDayInfo() {
        // Mask 31 sets all five bits, so every field gets its default of 0, false or null. Gson
        // also starts from this no-argument constructor when reading, so keys missing from the
        // stored JSON keep these values.
        this(0, false, (Long) null, (Long) null, (String) null, 31, (DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public final MothersDayInfo getMothersDayInfo() {
            // The Lazy runs MothersDayInfoLoader once and returns that same instance on every
            // later call, so all callers share and change one object.
            Object value = MothersDayInfo.mothersDayInfoLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-mothersDayInfo>(...)");
            return (MothersDayInfo) value;
        }

        public final Boolean getShowEntrance() {
            return MothersDayInfo.showEntrance;
        }

        public final void setShowEntrance(Boolean showEntrance) {
            MothersDayInfo.showEntrance = showEntrance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final Lazy<MothersDayInfo> mothersDayInfoLazy;
    private static Boolean showEntrance;

    static {
        mothersDayInfoLazy = LazyKt.lazy(MothersDayInfoLoader.INSTANCE);
    }

}
