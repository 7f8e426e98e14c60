package com.norsalix.art.activity;

import android.content.SharedPreferences;

import com.ixvonix.lib.EventViewModel;
import com.ixvonix.lib.PrefsHelper;

/**
 * The player's event props by kind, stored in the app preferences: event props in
 * "prefEventsPropsCount" (the count the card event spends), Easter eggs in "prefEasterEggCount".
 * A change tells the event screens (EventViewModel) which event it came from.
 */
public final class PropsManager {
    public static final String KEY_EVENT_PROPS = "prefEventsPropsCount";
    public static final String KEY_EASTER_EGGS = "prefEasterEggCount";

    private PropsManager() {
    }

    /** Adds count props of the kind (never below 0); source is the event key the props came from. */
    public static synchronized void updateProps(String kind, int count, String source) {
        String key = PaintGroupForSmartCrossUtils.EASTER_EGG_PROP.equals(kind) ? KEY_EASTER_EGGS : KEY_EVENT_PROPS;
        SharedPreferences prefs = PrefsHelper.getPrefs();
        prefs.edit().putInt(key, Math.max(0, prefs.getInt(key, 0) + count)).apply();
        EventViewModel.notifyChanged(source == null ? "" : source);
    }

    public static int getProps(String kind) {
        String key = PaintGroupForSmartCrossUtils.EASTER_EGG_PROP.equals(kind) ? KEY_EASTER_EGGS : KEY_EVENT_PROPS;
        return PrefsHelper.getPrefs().getInt(key, 0);
    }
}
