/*
 * Tracks a step-based story event and keeps it as JSON in preferences. It holds a heart balance
 * that can be earned and spent, the current step, the event window and per-task heart amounts.
 * Companion.getStoryEventInfo() hands out one instance that StoryEventInfoLoader loads lazily. The
 * methods addHeart, consumeHeart, nextStep, recordShownGuideDialog and the update methods each
 * save the whole object after changing it, while the set methods change memory only.
 * Companion.getStoryEventHeartCount maps a count to a reward of 0 to 3 hearts in bands of 300.
 */
package com.norsalix.art.model;

import com.google.gson.annotations.SerializedName;
import kotlin.Pair;

import com.google.gson.Gson;
import com.ixvonix.lib.PrefsHelper;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.AdConfig2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class StoryEventInfo {

    @SerializedName("heartCount")
    private int heartCount;

    @SerializedName("shownGuideDialog")
    private boolean shownGuideDialog = false;

    @SerializedName("startAt")
    private Long startAt = null;

    @SerializedName("endAt")
    private Long endAt = null;

    /**
     * Starts at 0 and grows through nextStep; isHeartFinished picks its heart target from this
     * value.
     */
    @SerializedName("currentStep")
    private int currentStep;

    /**
     * Pairs of task id and heart amount, read by getHeartCountByTaskId. Duplicate ids may appear,
     * and the first match wins.
     */
    @SerializedName("taskIdHeartCountList")
    private List<Pair<String, Integer>> taskIdHeartCountList;

    @SerializedName("taskIdList")
    private List<String> taskIdList;

    /**
     * Both lists must be non-null here. The masked constructor supplies CollectionsKt.emptyList() when they are left
     * out.
     */
    public StoryEventInfo(int heartCount, boolean shownGuideDialog, Long startAt, Long endAt, int currentStep, List<Pair<String, Integer>> taskIdHeartCountList, List<String> taskIdList) {
        Intrinsics.checkNotNullParameter(taskIdHeartCountList, "taskIdHeartCountList");
        Intrinsics.checkNotNullParameter(taskIdList, "taskIdList");
        this.heartCount = heartCount;
        this.shownGuideDialog = shownGuideDialog;
        this.startAt = startAt;
        this.endAt = endAt;
        this.currentStep = currentStep;
        this.taskIdHeartCountList = taskIdHeartCountList;
        this.taskIdList = taskIdList;
    }

    public final void addHeart(int amount) {
        // There is no bound or sign check, so a negative amount lowers the balance.
        heartCount += amount;
        save();
    }

    public final void consumeHeart(int amount) {
        // Spending is all-or-nothing. With 5 hearts, consumeHeart(7) leaves 5 and does not save,
        // while consumeHeart(3) leaves 2 and saves.
        if (heartCount >= amount) {
            heartCount -= amount;
            save();
        }

    }

    public final int getCurrentStep() {
        return currentStep;
    }

    public final Long getEndAt() {
        return endAt;
    }

    public final int getHeartCount() {
        return heartCount;
    }

    public final int getHeartCountByTaskId(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // Linear scan that stops at the first pair whose id equals taskId. No match, or an empty
        // list, yields 0.
        Iterator<Pair<String, Integer>> iterator = taskIdHeartCountList.iterator();
        Pair<String, Integer> found = null;
        while (true) {
            if (iterator.hasNext()) {
                Pair<String, Integer> entry = iterator.next();
                if (!Intrinsics.areEqual(entry.getFirst(), taskId)) {
                    continue;
                }

                found = entry;
            }

            return found != null ? ((Number) found.getSecond()).intValue() : 0;
        }
    }

    public final boolean getShownGuideDialog() {
        return shownGuideDialog;
    }

    public final Long getStartAt() {
        return startAt;
    }

    public final List<Pair<String, Integer>> getTaskIdHeartCountList() {
        return taskIdHeartCountList;
    }

    public final List<String> getTaskIdList() {
        return taskIdList;
    }

    /**
     * Uses the same test as consumeHeart, so with no change in between, a true result means
     * consumeHeart(amount) will deduct.
     */
    public final boolean hasEnoughHeart(int amount) {
        return heartCount >= amount;
    }

    public final boolean isEnableCollecting() {
        // the flag is read, but collecting stays switched off
        AdConfig2.enableFestivalEvent.booleanValue();
        return false;
    }

    private final boolean isHeartFinished() {
        int step = currentStep;
        int requiredHearts;
        // Steps 0 to 3 need 10 hearts and steps 4 to 7 need 6. Any other step needs 0, so at step
        // 8 any non-negative balance counts as finished.
        if (0 <= step && step < 4) {
            requiredHearts = 10;
        } else if (4 <= step && step < 8) {
            requiredHearts = 6;
        } else {
            requiredHearts = 0;
        }
        return heartCount >= requiredHearts;
    }

    public final boolean isInInterval() {
        // Epoch seconds, the same unit as startAt and endAt. Both bounds are inclusive, and a null
        // bound falls back to the constant beside it.
        long current = Calendar.getInstance().getTimeInMillis() / 1000;
        Long startAt = this.startAt != null ? this.startAt : 1683820800L;
        Long endAt = this.endAt != null ? this.endAt : 1686499200L;
        return (startAt <= current && current <= endAt);
    }

    public final void nextStep() {
        // There is no upper limit here; past step 7, the target in isHeartFinished drops to 0.
        currentStep++;
        save();
    }

    public final void recordShownGuideDialog() {
        shownGuideDialog = true;
        save();
    }

    private final void save() {
        // Gson serializes the instance fields, both lists included; the static Companion and the
        // lazy holder are left out.
        String jsonString = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(jsonString, "string");
        PrefsHelper.putString("prefStoryEventInfo", jsonString);
    }

    public final void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public final void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    /**
     * The set methods do not call save(), so their changes survive a restart only if a saving
     * method runs later.
     */
    public final void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public final void setShownGuideDialog(boolean shownGuideDialog) {
        this.shownGuideDialog = shownGuideDialog;
    }

    public final void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    public final void setTaskIdHeartCountList(List<Pair<String, Integer>> taskIdHeartCountList) {
        // A null list throws here instead of being stored, which keeps the non-null rule that the
        // main constructor enforces.
        Intrinsics.checkNotNullParameter(taskIdHeartCountList, "<set-?>");
        this.taskIdHeartCountList = taskIdHeartCountList;
    }

    public final void setTaskIdList(List<String> taskIdList) {
        Intrinsics.checkNotNullParameter(taskIdList, "<set-?>");
        this.taskIdList = taskIdList;
    }

    public final void updateDate(Long startAt, Long endAt) {
        this.startAt = startAt;
        this.endAt = endAt;
        save();
    }

    public final void updateTaskIdHeartCountList(List<Pair<String, Integer>> taskIdHeartCountList) {
        Intrinsics.checkNotNullParameter(taskIdHeartCountList, "taskIdHeartCountList");
        this.taskIdHeartCountList = taskIdHeartCountList;
        save();
    }

    public final void updateTaskIdList(List<String> taskIdList) {
        Intrinsics.checkNotNullParameter(taskIdList, "taskIdList");
        this.taskIdList = taskIdList;
        save();
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 reset heartCount, the guide flag, startAt, endAt and
     * currentStep. Bits 32 and 64 replace the two lists with CollectionsKt.emptyList(). A mask of 127 sets all seven.
     */
    public StoryEventInfo(int heartCount, boolean shownGuideDialog, Long startAt, Long endAt, int currentStep, List taskIdHeartCountList, List taskIdList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : heartCount, (mask & 2) != 0 ? false : shownGuideDialog, (mask & 4) != 0 ? null : startAt, (mask & 8) != 0 ? null : endAt, (mask & 16) != 0 ? 0 : currentStep, (mask & 32) != 0 ? CollectionsKt.emptyList() : taskIdHeartCountList, (mask & 64) != 0 ? CollectionsKt.emptyList() : taskIdList);
    }

    public StoryEventInfo() {
        // Mask 127 turns on all seven bits, so the null lists passed here become empty lists
        // before the main constructor's null checks run. Gson also starts from this constructor,
        // so keys missing from the stored JSON keep these defaults.
        this(0, false, (Long) null, (Long) null, 0, (List) null, (List) null, 127, (DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public final StoryEventInfo getStoryEventInfo() {
            // The Lazy runs StoryEventInfoLoader once, and every later call returns that same
            // mutable instance.
            Object value = StoryEventInfo.storyEventInfoLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-storyEventInfo>(...)");
            return (StoryEventInfo) value;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getStoryEventHeartCount(int count) {
            // Each band includes both ends: 1 to 300 gives 1, 301 to 600 gives 2, and 601 and up
            // gives 3, so 450 returns 2. A count of zero or below returns 0.
            if (1 <= count && count < 301) {
                return 1;
            }
            if (301 <= count && count < 601) {
                return 2;
            }
            if (601 <= count) {
                return 3;
            }
            return 0;
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final Lazy<StoryEventInfo> storyEventInfoLazy;


    static {
        storyEventInfoLazy = LazyKt.lazy(StoryEventInfoLoader.INSTANCE);
    }
}
