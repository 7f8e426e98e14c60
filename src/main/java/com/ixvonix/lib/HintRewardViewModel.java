package com.ixvonix.lib;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The reward hints the player holds: their count, stored in the app preferences
 * ("prefRewardHintCount", the key cloud restore writes too) and kept up to date as it changes,
 * and adding the hints a reward grants.
 */
public class HintRewardViewModel extends AndroidViewModel {

    static final String KEY_COUNT = "prefRewardHintCount";

    final MutableLiveData<Integer> hintCount = new MutableLiveData<>();

    private final SharedPreferences prefs;
    private final SharedPreferences.OnSharedPreferenceChangeListener countListener = (sharedPreferences, key) -> {
        if (KEY_COUNT.equals(key)) {
            refresh();
        }
    };

    public HintRewardViewModel(@NonNull Application application) {
        super(application);
        prefs = PrefsHelper.getPrefs(application);
        prefs.registerOnSharedPreferenceChangeListener(countListener);
        refresh();
    }

    private void refresh() {
        hintCount.postValue(prefs.getInt(KEY_COUNT, 0));
    }

    /** The state of a hint reward offered on screen: 0 none, 1 its ad did not load, 2 earned. */
    public final MutableLiveData<Integer> rewardState = new MutableLiveData<>(0);

    public void setState(int state) {
        rewardState.postValue(state);
    }

    /** Adds the hints to the stored count. */
    public synchronized void addHints(int count) {
        prefs.edit().putInt(KEY_COUNT, Math.max(0, prefs.getInt(KEY_COUNT, 0) + count)).apply();
        refresh();
    }

    @Override
    protected void onCleared() {
        prefs.unregisterOnSharedPreferenceChangeListener(countListener);
    }
}
