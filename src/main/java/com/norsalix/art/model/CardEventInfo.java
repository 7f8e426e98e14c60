package com.norsalix.art.model;

import androidx.lifecycle.LiveData;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.EventData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A card-collection event as the server sends it (its cards in resList, the art of its screen as
 * URLs, how many props a draw costs and an ad gives, its time window) with what the user did in
 * it (cards unlocked, props held, guide shown), stored on the device (EventData) under its key.
 */
public class CardEventInfo {
    /** The products that unlock every card of the running event. */
    public static final String SKU_UNLOCK_CARDS = "1.99_unlock_card_event_pics";
    public static final String SKU_UNLOCK_CARDS_COUPON = "0.19_unlock_card_event_pics";
    private static final String ACTIVE_KEY = "card_event_active_key";

    @NotNull
    public String id = "";
    @NotNull
    public List<PaintingTaskBrief> resList = new ArrayList<>();
    /** Seconds since 1970; null leaves that side of the window open. */
    @Nullable
    public Long startAt;
    @Nullable
    public Long endAt;
    public int wallpaperNum;
    public int lotteryPropsNum = 1;
    public int adFreePropsNum = 1;
    public int powerUpSpacing;
    @Nullable
    public String backgroundSix;
    @Nullable
    public String backgroundNine;
    @Nullable
    public String bgLotteryAreaSix;
    @Nullable
    public String bgLotteryAreaNine;
    @Nullable
    public String imgTitle;
    @Nullable
    public String imgDesc;
    @Nullable
    public String imgTime;
    @Nullable
    public String floatButtonTextColor;
    @Nullable
    public String imgGetMore;
    @Nullable
    public String imgGetMoreUnable;
    @Nullable
    public String imgStartProps;
    @Nullable
    public String imgStartPropsUnable;
    @Nullable
    public String imgStartButton;
    @Nullable
    public String imgStartButtonUnable;
    @Nullable
    public String imgBuyButton;
    @Nullable
    public String imgBuyButtonUnable;
    @Nullable
    public String topGatherPropsIcon;

    /** Save infos by event key, shared by every copy of an event read from the device. */
    private static final java.util.Map<String, SaveInfo> saveInfos = new java.util.HashMap<>();

    /** What the user did in one card event. */
    public static class SaveInfo {
        @NotNull
        public List<String> unlockedTaskIdList = new ArrayList<>();
        @NotNull
        public List<String> taskIdList = new ArrayList<>();
        public int itemCount;
        public boolean shownGuideDialog;

        @NotNull
        public List<String> getUnlockedTaskIdList() {
            return unlockedTaskIdList;
        }

        public int getItemCount() {
            return itemCount;
        }

        public boolean getShownGuideDialog() {
            return shownGuideDialog;
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the card events stored on the device. */
    public static final class Companion {
        private Companion() {
        }

        /** The card event fetched last, while its time window is open; else null. */
        @Nullable
        public static CardEventInfo getActivateEvent() {
            String key = EventData.read(ACTIVE_KEY, String.class);
            CardEventInfo event = key != null ? getEvent(key) : null;
            return event != null && event.isInInterval() ? event : null;
        }
    }

    /** The event of this key as last fetched, or null when none is stored. */
    @Nullable
    public static CardEventInfo getEvent(@NotNull String key) {
        return EventData.getEvent(key, CardEventInfo.class);
    }

    /** Marks the event of this key as the running card event (the one fetched last). */
    public static void setActiveEvent(@NotNull String key) {
        EventData.write(ACTIVE_KEY, key);
    }

    private String saveKey() {
        return "card_event_save_" + id;
    }

    @NotNull
    public SaveInfo getCardEventSaveInfo() {
        synchronized (saveInfos) {
            SaveInfo saveInfo = saveInfos.get(id);
            if (saveInfo == null) {
                saveInfo = EventData.read(saveKey(), SaveInfo.class);
                if (saveInfo == null) {
                    saveInfo = new SaveInfo();
                }
                saveInfos.put(id, saveInfo);
            }
            return saveInfo;
        }
    }

    private void save() {
        EventData.write(saveKey(), getCardEventSaveInfo());
    }

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    public List<PaintingTaskBrief> getResList() {
        return resList;
    }

    public int getWallpaperNum() {
        return wallpaperNum;
    }

    public int getLotteryPropsNum() {
        return lotteryPropsNum;
    }

    public int getAdFreePropsNum() {
        return adFreePropsNum;
    }

    public int getPowerUpSpacing() {
        return powerUpSpacing;
    }

    @Nullable
    public String getBackgroundSix() {
        return backgroundSix;
    }

    @Nullable
    public String getBackgroundNine() {
        return backgroundNine;
    }

    @Nullable
    public String getBgLotteryAreaSix() {
        return bgLotteryAreaSix;
    }

    @Nullable
    public String getBgLotteryAreaNine() {
        return bgLotteryAreaNine;
    }

    @Nullable
    public String getImgTitle() {
        return imgTitle;
    }

    @Nullable
    public String getImgDesc() {
        return imgDesc;
    }

    @Nullable
    public String getImgTime() {
        return imgTime;
    }

    @Nullable
    public String getFloatButtonTextColor() {
        return floatButtonTextColor;
    }

    @Nullable
    public String getImgGetMore() {
        return imgGetMore;
    }

    @Nullable
    public String getImgGetMoreUnable() {
        return imgGetMoreUnable;
    }

    @Nullable
    public String getImgStartProps() {
        return imgStartProps;
    }

    @Nullable
    public String getImgStartPropsUnable() {
        return imgStartPropsUnable;
    }

    @Nullable
    public String getImgStartButton() {
        return imgStartButton;
    }

    @Nullable
    public String getImgStartButtonUnable() {
        return imgStartButtonUnable;
    }

    @Nullable
    public String getImgBuyButton() {
        return imgBuyButton;
    }

    @Nullable
    public String getImgBuyButtonUnable() {
        return imgBuyButtonUnable;
    }

    @Nullable
    public String getTopGatherPropsIcon() {
        return topGatherPropsIcon;
    }

    /** Whether now lies inside the event's window. */
    public boolean isInInterval() {
        long now = System.currentTimeMillis() / 1000;
        return (startAt == null || now >= startAt) && (endAt == null || now <= endAt);
    }

    /** Props are collected (e.g. as theme rewards) while the event runs and cards are still locked. */
    public boolean isEnableCollecting() {
        return isInInterval() && !isAllUnlocked();
    }

    /** The slot of a card: its place in resList, or -1 for an id the event does not hold. */
    public int getTaskIndex(@Nullable String taskId) {
        for (int i = 0; i < resList.size(); i++) {
            if (resList.get(i).getId().equals(taskId)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds props to the ones held for this event (e.g. the free props an ad gives). */
    public void addItemCount(int count) {
        getCardEventSaveInfo().itemCount += count;
        save();
    }

    public void recordShownGuideDialog() {
        getCardEventSaveInfo().shownGuideDialog = true;
        save();
    }

    public void updateTaskIdList(@NotNull List<String> ids) {
        getCardEventSaveInfo().taskIdList = new ArrayList<>(ids);
        save();
    }

    /** True once every card is unlocked; an event whose cards are not known yet is not. */
    public boolean isAllUnlocked() {
        SaveInfo info = getCardEventSaveInfo();
        return !info.taskIdList.isEmpty() && info.unlockedTaskIdList.containsAll(info.taskIdList);
    }

    public void unlockTask(@NotNull String taskId) {
        SaveInfo info = getCardEventSaveInfo();
        if (!info.unlockedTaskIdList.contains(taskId)) {
            info.unlockedTaskIdList.add(taskId);
            save();
        }
    }

    public void unlockAll() {
        for (String id : getCardEventSaveInfo().taskIdList) {
            unlockTask(id);
        }
    }

    /** The products bought, as the billing layer reports them (last product id). */
    @NotNull
    public LiveData<String> getPurchaseLiveData() {
        return BillingViewModel.lastPurchase();
    }

    /** A bought card unlock (full price or with a coupon) unlocks every card of this event. */
    public void tryDistributeBoughtItem(@Nullable String boughtId) {
        if (SKU_UNLOCK_CARDS.equals(boughtId) || SKU_UNLOCK_CARDS_COUPON.equals(boughtId)) {
            unlockAll();
        }
    }
}
