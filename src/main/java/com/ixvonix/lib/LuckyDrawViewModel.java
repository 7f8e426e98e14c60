package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * The lucky draw's state: records each prize won (the last prize and how many spins were taken)
 * in the app preferences. Its scope runs the spin's background work.
 */
public final class LuckyDrawViewModel extends ViewModel {
    public static final String PREF_LAST_PRIZE = "prefLuckyDrawLastPrize";
    public static final String PREF_SPIN_COUNT = "prefLuckyDrawSpinCount";

    public final void recordPrize(Context context, LuckyDrawItem item) {
        PrefsHelper.putString(context, PREF_LAST_PRIZE, item.value);
        PrefsHelper.putInt(PrefsHelper.getInt(0, PREF_SPIN_COUNT, context) + 1, PREF_SPIN_COUNT, context);
    }
}
