package com.norsalix.art.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.PaintingApplication;

/**
 * Small data helpers of the debug panel: copies a text (ids, tokens) to the clipboard, and adds
 * coins, which are the player's diamonds (the count DiamondViewModel keeps in the app
 * preferences, so open screens follow the change).
 */
public final class PuzzleDataUtils {
    private PuzzleDataUtils() {
    }

    /** Puts the text on the clipboard; null copies an empty text. */
    public static void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) PaintingApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /** Adds the amount to the stored diamond count (never below 0). */
    public static synchronized void addCoinCount(int amount) {
        SharedPreferences prefs = PrefsHelper.getPrefs();
        prefs.edit().putInt(DiamondViewModel.KEY_COUNT, Math.max(0, prefs.getInt(DiamondViewModel.KEY_COUNT, 0) + amount)).apply();
    }
}
