/*
 * Wraps one SharedPreferences file, named after the package plus "_preferences", with typed get
 * and put helpers. Overloads without a context go through PaintingApplication.appContext, so that
 * must be set before they run. Every write uses apply, which updates memory at once and saves to
 * disk in the background. Many methods are aliases with reordered parameters that forward to the
 * same calls.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norsalix.art.PaintingApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's preferences: one SharedPreferences file (the package's default preferences), read
 * and written by key. Calls without a context use the application's.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs(Context context) {
        // getApplicationContext can return null before the application is attached; the given
        // context is used then.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return getPrefs(PaintingApplication.appContext);
    }

    public static SharedPreferences getPreferences() {
        return getPrefs();
    }

    public static boolean contains(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    public static boolean contains(String key) {
        return getPrefs().contains(key);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(Context context, String key) {
        // Null when the key is missing.
        return getPrefs(context).getString(key, null);
    }

    public static String getString(String key) {
        return getPrefs().getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    /** A copy of the stored set, empty when none is stored. */
    public static HashSet<String> getStringSet(Context context, String key) {
        Set<String> set = getPrefs(context).getStringSet(key, null);
        // A null result means no entry; the copy lets callers change the set without touching the
        // one the preferences hold.
        return set == null ? new HashSet<>() : new HashSet<>(set);
    }

    public static HashSet<String> getStringSet(String key) {
        return getStringSet(PaintingApplication.appContext, key);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        // A copy is stored so later changes to the caller's set do not reach the editor; a null
        // set removes the key.
        getPrefs(context).edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    public static void putStringSet(String key, Set<String> value) {
        putStringSet(PaintingApplication.appContext, key, value);
    }

    /**
     * Parameter order here is default, key, context; the context-first overload below defaults to
     * 0.
     */
    public static int getInt(int defValue, String key, Context context) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    /**
     * Order is value, key, context; the two overloads that follow only reorder these and forward
     * here.
     */
    public static void putInt(int value, String key, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putInt(int value, String key) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void putInt(Context context, int value, String key) {
        putInt(value, key, context);
    }

    public static void saveInt(int value, String key, Context context) {
        putInt(value, key, context);
    }

    public static int readInt(Context context, String key) {
        return getInt(context, key);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    /**
     * Order is value, context, key, unlike the int writers.
     */
    public static void putLong(long value, Context context, String key) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void putLong(long value, String key) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static void saveTimestamp(long value, Context context, String key) {
        putLong(value, context, key);
    }

    /** Stores the object as Gson JSON under the key. */
    public static void putObject(Object value, String key) {
        // A null value becomes a null string, which removes the key instead of storing the text
        // "null".
        putString(key, value == null ? null : new Gson().toJson(value));
    }

    /**
     * The preferences hold the listener weakly, so the caller must keep its own reference for
     * callbacks to continue.
     */
    public static void registerListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    /** Stores the value under the preference type that fits it: boolean, int, long, float or text. */
    public static void putValue(Context context, String key, Object value) {
        // One editor per call, so the single write lands in one apply.
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as text: a Double 1.5 becomes "1.5", so reading it back with
            // getFloat throws ClassCastException; a null value removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
