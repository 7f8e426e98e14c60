package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of local data that cloud save keeps (settings, preferences, hints, diamonds, works …)
 * and the saved-game snapshot each is stored in; with two small text helpers the same callers
 * use: a string from the app preferences, and lenient "%s" formatting.
 */
public final class LocalDataTypes {

    private static final List<String> TYPES = Arrays.asList(
            "type_settings", "type_shared_preference", "type_achievement", "type_ad_ticket",
            "type_device_info", "type_gift", "type_hint", "type_my_work", "type_diamond",
            "type_resource", "type_unlock_task", "type_execute");

    private LocalDataTypes() {
    }

    @NonNull
    public static List<String> getTypes() {
        return TYPES;
    }

    /** The snapshot a type is saved in ("type_hint" in "hint"); null for an unknown type. */
    @Nullable
    public static String getSnapshotName(@NonNull String type) {
        return TYPES.contains(type) ? type.substring("type_".length()) : null;
    }

    @Nullable
    public static String snapshotNameOf(@NonNull String type) {
        return getSnapshotName(type);
    }

    /** A string stored in the app preferences, or null. */
    @Nullable
    public static String getString(@NonNull Context context, @NonNull String key) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    /** Puts each argument in place of the next "%s"; arguments left over are appended in brackets. */
    @NonNull
    public static String formatMessage(@Nullable String template, @Nullable Object... args) {
        String text = String.valueOf(template);
        Object[] values = args == null ? new Object[]{"(Object[])null"} : args;
        StringBuilder builder = new StringBuilder(text.length() + 16 * values.length);
        int start = 0;
        int i = 0;
        while (i < values.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(text, start, at).append(values[i++]);
            start = at + 2;
        }
        builder.append(text, start, text.length());
        if (i < values.length) {
            builder.append(" [").append(values[i++]);
            while (i < values.length) {
                builder.append(", ").append(values[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
