package com.norsalix.art.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvonix.lib.PrefsHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the saved-game data kinds that are a group of app preferences: values holds the
 * entries of the kind's keys as they are on this device, and restore writes them back.
 */
public abstract class SaveGamePrefsData extends SaveGameBaseData {
    @NotNull
    public Map<String, Object> values = new LinkedHashMap<>();

    /** Whether the preference belongs to this kind. */
    protected abstract boolean ownsKey(@NotNull String key);

    /** Fills values from the preferences; null when none of the kind's keys is stored. */
    @Nullable
    static <T extends SaveGamePrefsData> T collect(@NotNull Context context, @NotNull T data) {
        for (Map.Entry<String, ?> entry : PrefsHelper.getPrefs(context).getAll().entrySet()) {
            if (entry.getValue() != null && data.ownsKey(entry.getKey())) {
                data.values.put(entry.getKey(), entry.getValue());
            }
        }
        return data.values.isEmpty() ? null : data;
    }

    /** Writes the saved values back to the preferences (numbers as ints, lists as string sets). */
    public void restore(@NotNull Context context) {
        SharedPreferences.Editor editor = PrefsHelper.getPrefs(context).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (!ownsKey(key)) {
                continue;
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                double number = ((Number) value).doubleValue();
                if (number == Math.rint(number) && Math.abs(number) <= Integer.MAX_VALUE) {
                    editor.putInt(key, (int) number);
                } else if (number == Math.rint(number)) {
                    editor.putLong(key, (long) number);
                } else {
                    editor.putFloat(key, (float) number);
                }
            } else if (value instanceof Collection) {
                HashSet<String> set = new HashSet<>();
                for (Object item : (Collection<?>) value) {
                    set.add(String.valueOf(item));
                }
                editor.putStringSet(key, set);
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }
}
