package com.norsalix.art.model;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The app's other saved preferences as saved to the cloud: dialogs already shown, votes, event progress and rewards already taken.
 */
public class SaveGameSharedPreferenceData extends SaveGamePrefsData {
    static final Set<String> KEYS = new HashSet<>(Arrays.asList("prefIsOpenWidgetPage", "prefRateUsDialogShowed", "prefFreeDiamondDialogShown", "prefWatchAdUnlockDialogSkipped", "prefVotingLastVoteType", "prefVotingLastVoteDate", "prefVotingLastVoteCount", "prefMothersDayInfo", "prefStoryEventInfo", "prefAddWidgetAdReward", "pref_feedback_rewarded", "prefGetExhibitionRewardDate"));

    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    protected boolean ownsKey(@NotNull String key) {
        return KEYS.contains(key);
    }

    /** Kotlin-style companion: the data as it is on this device. */
    public static final class Companion {
        private Companion() {
        }

        /** The stored values, or null when none of them is stored. */
        @Nullable
        public static SaveGameSharedPreferenceData getLocalData(@NotNull Context context) {
            return collect(context, new SaveGameSharedPreferenceData());
        }
    }
}
