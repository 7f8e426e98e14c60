package com.ixvonix.lib;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The player's diamonds: their count, stored in the app preferences ("prefDiamondCount") and kept
 * up to date as it changes (cloud restore writes the same key), plus adding, spending and the
 * price checks the unlock screens make.
 */
public class DiamondViewModel extends AndroidViewModel {

    public static final String KEY_COUNT = "prefDiamondCount";

    public final MutableLiveData<Integer> diamondCount = new MutableLiveData<>();

    private final SharedPreferences prefs;
    private final SharedPreferences.OnSharedPreferenceChangeListener countListener = (sharedPreferences, key) -> {
        if (KEY_COUNT.equals(key)) {
            refresh();
        }
    };

    public DiamondViewModel(@NonNull Application application) {
        super(application);
        prefs = PrefsHelper.getPrefs(application);
        prefs.registerOnSharedPreferenceChangeListener(countListener);
        refresh();
    }

    private void refresh() {
        diamondCount.postValue(prefs.getInt(KEY_COUNT, 0));
    }

    private synchronized int count() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    /** Adds the amount (a reward or a purchase) to the stored count. */
    public synchronized void addDiamonds(int amount) {
        prefs.edit().putInt(KEY_COUNT, Math.max(0, count() + amount)).apply();
        refresh();
    }

    /** Takes the price off the count when it is enough; false, and nothing taken, otherwise. */
    public synchronized boolean consumeDiamonds(int price) {
        int count = count();
        if (price < 0 || count < price) {
            return false;
        }
        prefs.edit().putInt(KEY_COUNT, count - price).apply();
        refresh();
        return true;
    }

    public boolean hasEnough(int price) {
        return count() >= price;
    }

    public boolean canAfford(int price) {
        return hasEnough(price);
    }

    @Override
    protected void onCleared() {
        prefs.unregisterOnSharedPreferenceChangeListener(countListener);
    }
}
