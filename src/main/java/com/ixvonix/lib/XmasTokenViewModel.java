package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The Christmas festival tokens the user has earned, kept in the app preferences and published
 * for the screens that show them.
 */
public final class XmasTokenViewModel extends AndroidViewModel {
    static final String KEY = "prefXmasFestivalTokenCount";

    private final MutableLiveData<Integer> tokens = new MutableLiveData<>();

    public XmasTokenViewModel(@NonNull Application application) {
        super(application);
        tokens.setValue(PrefsHelper.getInt(application, KEY));
    }

    public LiveData<Integer> getTokenLiveData() {
        return tokens;
    }

    public void addTokens(int count) {
        int total = PrefsHelper.getInt(getApplication(), KEY) + count;
        PrefsHelper.putInt(total, KEY, getApplication());
        tokens.setValue(total);
    }
}
