package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The ad locations of a location key such as "ad_location_unlock". The app's ad unit ids are
 * not part of its sources: each key stands for one AdMob unit of the same name.
 */
public final class AdLocations {

    private AdLocations() {
    }

    @NonNull
    public static List<AdLocation> of(@NonNull String key) {
        return Collections.singletonList(new AdLocation("admob", key));
    }

    @NonNull
    public static List<AdLocation> parse(@NonNull String key) {
        return of(key);
    }

    @NonNull
    public static List<AdLocation> getAdLocations(@NonNull String key) {
        return of(key);
    }

    @NonNull
    public static List<AdLocation> getAdUnits(@NonNull String key) {
        return of(key);
    }
}
