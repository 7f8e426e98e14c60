package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * State of the Discover tab: the exhibition carousel, the lucky-flop cards and the flips left
 * today. Flips are counted per day in prefs: the remote "Discover_Flop_Times" (3 when unset or not
 * positive) plus flips won by ads, less the flips used; flipped card ids are kept for the day.
 */
public final class DiscoverViewModel extends ViewModel {
    /** Cards of the lucky-flop grid. */
    public static final int FLOP_CARD_COUNT = 9;
    /** Pictures of the exhibition carousel. */
    public static final int EXHIBITION_COUNT = 7;

    public final MutableLiveData<Long> flipCount = new MutableLiveData<>();
    public final MutableLiveData<List<ItemExhibitionInfo>> exhibitionItems = new MutableLiveData<>();
    public final MutableLiveData<List<PaintingTaskBrief>> luckyFlopTasks = new MutableLiveData<>();
    public boolean exhibitionLoading;
    /** 0 until the daily exhibition reward is claimed, then 1. */
    public int state;
    /** Waits for a load of the main list that this model started: once it ends, both lists are posted. */
    private final Observer<Resource<PaintingTaskBriefList>> briefsObserver = new Observer<Resource<PaintingTaskBriefList>>() {
        @Override
        public void onChanged(Resource<PaintingTaskBriefList> resource) {
            if (resource == null || resource.isLoading()) {
                return;
            }
            PaintingTaskRepository.Companion.getTaskList().removeObserver(this);
            if (resource.data != null) {
                loadExhibitions(false);
                loadLuckyFlop();
            }
        }
    };

    @Override
    protected void onCleared() {
        PaintingTaskRepository.Companion.getTaskList().removeObserver(briefsObserver);
    }

    public final void setExhibitionLoading(boolean loading) {
        exhibitionLoading = loading;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /** Flips a day allows before any won by ads. */
    public static long maxFlipTimes() {
        long times = FirebaseRemoteConfigManager.Companion.getInstance().getLong("Discover_Flop_Times", 3L);
        return times > 0L ? times : 3L;
    }

    /** Starts a new day's count when the stored date is not today. */
    private static void rollDay() {
        String today = DateUtils.formatDate(0L, 3);
        if (!today.equals(PrefsHelper.getString("prefFlopDate"))) {
            PrefsHelper.putString("prefFlopDate", today);
            PrefsHelper.putInt(0, "prefFlopUsedTimes");
            PrefsHelper.putInt(0, "prefFlopBonusTimes");
            PrefsHelper.putStringSet("prefFlopFlippedIds", new HashSet<>());
        }
    }

    /** Adds bonusTimes won flips (0 only recounts) and posts the flips left today. */
    public final void refreshFlipCount(int bonusTimes) {
        rollDay();
        int bonus = PrefsHelper.getInt("prefFlopBonusTimes", 0) + bonusTimes;
        PrefsHelper.putInt(bonus, "prefFlopBonusTimes");
        long left = maxFlipTimes() + bonus - PrefsHelper.getInt("prefFlopUsedTimes", 0);
        flipCount.postValue(Math.max(left, 0L));
    }

    /** Counts one flip of the card with this id (may be empty) and posts the flips left. */
    public final void recordFlop(String id) {
        rollDay();
        PrefsHelper.putInt(PrefsHelper.getInt("prefFlopUsedTimes", 0) + 1, "prefFlopUsedTimes");
        if (id != null && !id.isEmpty()) {
            HashSet<String> ids = PrefsHelper.getStringSet("prefFlopFlippedIds");
            ids.add(id);
            PrefsHelper.putStringSet("prefFlopFlippedIds", ids);
        }
        refreshFlipCount(0);
    }

    /** The loaded main list, or null before it has loaded. */
    private static List<PaintingTaskBrief> mainBriefs() {
        Resource<PaintingTaskBriefList> resource = PaintingTaskRepository.Companion.getTaskList().getValue();
        return resource == null || resource.data == null ? null : resource.data.getFullList();
    }

    /**
     * Posts the carousel's pictures: the first pictures of the main list. Before the list has
     * loaded, a load is started (always when force) and both lists are posted once it has arrived.
     */
    public final void loadExhibitions(boolean force) {
        List<PaintingTaskBrief> briefs = mainBriefs();
        if (briefs == null || force) {
            exhibitionLoading = true;
            PaintingTaskRepository.Companion.getInstance().getMainList().loadBriefs();
            PaintingTaskRepository.Companion.getTaskList().observeForever(briefsObserver);
        }
        if (briefs == null) {
            return;
        }
        List<ItemExhibitionInfo> items = new ArrayList<>();
        for (int i = 0; i < briefs.size() && items.size() < EXHIBITION_COUNT; i++) {
            items.add(new ItemExhibitionInfo(briefs.get(i)));
        }
        exhibitionItems.postValue(items);
    }

    /**
     * Posts the lucky-flop cards: the pictures after the carousel's in the main list, each marked
     * flipped when flipped today (before the list has loaded, once the load started for the
     * carousel has arrived).
     */
    public final void loadLuckyFlop() {
        rollDay();
        List<PaintingTaskBrief> briefs = mainBriefs();
        if (briefs == null) {
            return;
        }
        HashSet<String> flipped = PrefsHelper.getStringSet("prefFlopFlippedIds");
        List<PaintingTaskBrief> cards = new ArrayList<>();
        for (int i = Math.min(EXHIBITION_COUNT, briefs.size()); i < briefs.size() && cards.size() < FLOP_CARD_COUNT; i++) {
            PaintingTaskBrief brief = briefs.get(i);
            brief.setFlipped(flipped.contains(brief.getId()));
            cards.add(brief);
        }
        luckyFlopTasks.postValue(cards);
    }
}
