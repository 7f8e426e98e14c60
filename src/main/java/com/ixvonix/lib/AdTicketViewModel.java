package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The ad tickets the player holds (each unlocks a picture in place of a rewarded ad): their
 * count, read from the app preferences ("prefAdTicketCount") and kept up to date as it changes,
 * whether any is held, and whether the ticket badge is hidden.
 */
public class AdTicketViewModel extends AndroidViewModel {

    public static final String KEY_COUNT = "prefAdTicketCount";

    public final MutableLiveData<Integer> ticketCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ticketState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideTicket = new MutableLiveData<>(false);

    private final SharedPreferences prefs;
    private final SharedPreferences.OnSharedPreferenceChangeListener countListener = (sharedPreferences, key) -> {
        if (KEY_COUNT.equals(key)) {
            refresh();
        }
    };

    public AdTicketViewModel(@NonNull Application application) {
        super(application);
        prefs = application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(countListener);
        refresh();
    }

    private void refresh() {
        int count = prefs.getInt(KEY_COUNT, 0);
        ticketCount.postValue(count);
        ticketState.postValue(count > 0);
    }

    public boolean hasTicket() {
        return prefs.getInt(KEY_COUNT, 0) > 0;
    }

    public boolean hasAdTicket() {
        return hasTicket();
    }

    /** Spends one ticket; false, with nothing changed, when none is held. */
    public boolean consumeTicket() {
        int count = prefs.getInt(KEY_COUNT, 0);
        if (count <= 0) {
            return false;
        }
        prefs.edit().putInt(KEY_COUNT, count - 1).apply();
        return true;
    }

    @Override
    protected void onCleared() {
        prefs.unregisterOnSharedPreferenceChangeListener(countListener);
    }
}
