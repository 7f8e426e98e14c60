package com.norsalix.art.activity;

import android.content.SharedPreferences;

import com.ixvonix.lib.PrefsHelper;

/**
 * The reward for finishing a picture of a paint group: one pending reward (kind, count, the
 * picture's index and group, the event it belongs to) stored in the app preferences until it is
 * paid out as props, plus the event's guide note that it was received.
 */
public final class PaintGroupForSmartCrossUtils {
    public static final String PROPS = "props";
    public static final String EASTER_EGG_PROP = "easter_egg";

    static final String KEY_REWARD = "prefPaintCompleteReward";
    static final String KEY_GUIDE = "prefPaintCompleteRewardGuide_";

    private PaintGroupForSmartCrossUtils() {
    }

    /** Sets the pending reward of a finished picture (received: already paid out). */
    public static void setPaintCompleteReward(String kind, int count, boolean received, int taskIndex, int groupIndex, String eventId) {
        String value = kind + ":" + count + ":" + received + ":" + taskIndex + ":" + groupIndex + ":" + eventId;
        PrefsHelper.getPrefs().edit().putString(KEY_REWARD, value).apply();
    }

    /**
     * When the stored reward of this picture and event has been received, notes it in the guide of
     * eventKey (kind and count), so the event's guide shows what was given.
     */
    public static void updateGuideInfoIfReceivedPaintCompleteReward(int taskIndex, String eventId, String kind, int count, String eventKey) {
        String[] reward = readReward();
        if (reward != null && Boolean.parseBoolean(reward[2]) && String.valueOf(taskIndex).equals(reward[3])
                && String.valueOf(eventId).equals(reward[5])) {
            PrefsHelper.getPrefs().edit().putString(KEY_GUIDE + eventKey, kind + ":" + count).apply();
        }
    }

    /** Pays out a pending reward that has not been received yet, then marks it received. */
    public static synchronized void checkCompleteReward() {
        String[] reward = readReward();
        if (reward == null || Boolean.parseBoolean(reward[2])) {
            return;
        }
        int count = Integer.parseInt(reward[1]);
        PropsManager.updateProps(reward[0], count, reward[5]);
        setPaintCompleteReward(reward[0], count, true, Integer.parseInt(reward[3]), Integer.parseInt(reward[4]), reward[5]);
    }

    /** Gives an event's props straight away. */
    public static void addNewEventProps(String eventKey, int count) {
        PropsManager.updateProps(PROPS, count, eventKey);
    }

    private static String[] readReward() {
        SharedPreferences prefs = PrefsHelper.getPrefs();
        String value = prefs.getString(KEY_REWARD, null);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(":", 6);
        if (parts.length != 6) {
            return null;
        }
        try {
            Integer.parseInt(parts[1]);
            Integer.parseInt(parts[3]);
            Integer.parseInt(parts[4]);
        } catch (NumberFormatException e) {
            return null;
        }
        return parts;
    }
}
